/*
 * Form field that lets the user pick one string from a list through a searchable dialog instead of
 * typing. The field is a read-only EditText that opens the dialog when clicked or when it gains
 * focus. The dialog filters the list as the user types in its search box, and a tap writes the
 * chosen value into the form model, into the field and to the listener. The list comes from
 * dataSource through LoadItemsTask. If the list is not there yet, opening the field queues a
 * reopen and shows a progress indicator until the task finishes.
 */
package com.brasano.ewarranty.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.LabeledFieldController;
import com.github.dkharrat.nexusdialog.utils.MessageUtil;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerSearchableSelectionController extends LabeledFieldController {
	/**
	 * Generated once per instance so that getEditText can find this field's view even when several
	 * controllers share one form.
	 */
	private final int editTextId = FormController.generateViewId();
	private final String placeholder;
	private boolean isFreeFormTextAllowed = true;
	/**
	 * Non-null only while a selection dialog exists; its dismiss listener resets it, so each
	 * opening builds a new dialog from the current items.
	 */
	private Dialog selectionDialog = null;
	/**
	 * showSelectionDialog treats null as still loading. The constructor sets it from dataSource at
	 * once, so a non-null source can be used before the task runs.
	 */
	private List<String> items = null;
	private ProgressDialog loadingIndicator;
	private LoadItemsTask loadItemsTask;
	private boolean otherSelectionIsShowing = false;
	
	private SearchListenerInterface listner;
	
	private List<String> dataSource ;
	
	public interface SelectionDataSource {
		public List<String> getItems();
	}
	
	public CustomerSearchableSelectionController(Context context, String name, String caption, boolean isMandatory, String placeholder, List<String> dataSource,SearchListenerInterface listner) {
		super(context, name, caption, isMandatory);
		this.placeholder = placeholder;
		this.dataSource = dataSource;
		items = dataSource;
		this.listner = listner;
		loadItemsTask  = new LoadItemsTask();
		loadItemsTask.execute();
	}
	
	public void setFreeFormTextAllowed(boolean isFreeFormTextAllowed) {
		this.isFreeFormTextAllowed = isFreeFormTextAllowed;
	}

	public boolean isFreeFormTextAllowed() {
		return isFreeFormTextAllowed;
	}

	@Override
	protected View createFieldView() {
		final EditText editText = new EditText(getContext());
		final Context context = getContext();
		editText.setId(editTextId);
		editText.setSingleLine(true);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		// A null key listener keeps the field from taking typed input, so its text changes only
		// through a selection or a refresh.
		editText.setKeyListener(null);
		if (placeholder != null) {
			editText.setHint(placeholder);
		}
		editText.setGravity(Gravity.RIGHT);
		refresh(editText);
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSelectionDialog(context, editText);
			}
		});
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// One tap can trigger both this listener and the click listener; the
				// selectionDialog check in showSelectionDialog keeps a second dialog from opening.
				if (hasFocus) {
					showSelectionDialog(context, editText);
				}
			}
		});
		return editText;
	}

	private void showSelectionDialog(final Context context, final EditText editText) {
		if (items == null) {
			// once the items are loaded, run showSelectionDialog again
			loadItemsTask.runTaskOnFinished(new Runnable() {
				@Override
				public void run() {
					showSelectionDialog(context, editText);
				}
			});
			// The indicator is created once and then reused. Dismissing it clears the queued
			// reopen, so if the user cancels the wait, the dialog does not open later.
			if (loadingIndicator == null) {
				loadingIndicator = MessageUtil.newProgressIndicator("Getting required data", context);
				loadingIndicator.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						loadItemsTask.runTaskOnFinished(null);
					}
				});
			}
			loadingIndicator.show();
		} else {
			if (selectionDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Select " + getLabel());
				LayoutInflater factory = LayoutInflater.from(context);
				View view = factory.inflate(R.layout.searchable_listview, null);
				// Copy of items that backs the adapter, so filtering never changes items itself,
				// and clearing the search restores the full list.
				final List<String> filteredItems = new ArrayList<String>(items);
				final ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, android.R.id.text1, filteredItems);

				final EditText searchField = (EditText)view.findViewById(R.id.search_field );
				searchField.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void afterTextChanged(Editable s) {
						// Matching is a case-insensitive substring test on the trimmed text. For
						// example, typing ab keeps Cabin, since cabin.indexOf(ab) is 1. Input of
						// only spaces passes the length check but trims to empty, and indexOf of
						// an empty string is 0, so every item stays.
						final String lowerCaseFilterText = s.toString().trim().toLowerCase(Locale.getDefault());
						filteredItems.clear();
						if (s.length() > 0) {
							for (String item : items) {
								if (item.toLowerCase(Locale.getDefault()).indexOf(lowerCaseFilterText) != -1) {
									filteredItems.add(item);
								}
							}
						} else {
							filteredItems.addAll(items);
						}
						itemsAdapter.notifyDataSetChanged();
					}
				});

				final ListView listView =  (ListView) view.findViewById(R.id.selection_list);
				listView.setAdapter(itemsAdapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
						final String value;
						// position indexes the filtered list that the adapter shows, so getItem
						// returns the row that was tapped even after filtering.
						if (otherSelectionIsShowing && position == 0) {
							value = searchField.getText().toString();
						} else {
							value = itemsAdapter.getItem(position);
						}
						// The value goes to the form model first, then into the field text, then
						// to the listener together with the field name; listner must be non-null
						// here.
						getModel().setValue(getName(), value);
						editText.setText(value);
						listner.addListenertoSearchController(getName(),value);
						selectionDialog.dismiss();
					}
				});
				// Touching the list moves focus to it and hides the keyboard opened for the search
				// box. Returning false lets the list still handle the touch as a scroll or an item
				// click. context must be an Activity, or the cast throws.
				listView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						listView.requestFocus();
						Activity activity = (Activity) context;
						if (activity != null) {
							InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(listView.getWindowToken(), 0);
						}
						return false;
					}
				});

				builder.setView(view);
				builder.setInverseBackgroundForced(true);
				selectionDialog = builder.create();
				selectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						selectionDialog = null;
					}
				});
				editText.setGravity(Gravity.RIGHT);
				selectionDialog.show();
			}
		}
	}

	/**
	 * Looks the field up by its generated id inside the controller's view.
	 */
	public EditText getEditText() {
		return (EditText) getView().findViewById(editTextId);
	}

	/**
	 * Copies the model value stored under this field's name into the field, showing null as an
	 * empty string.
	 */
	private void refresh(EditText editText) {
		String value = (String) getModel().getValue(getName());
		editText.setText(value == null ? "" : value);
	}
	@Override
	public void refresh() {
		refresh(getEditText());
	}

	/**
	 * Loading only copies dataSource, a null one as an empty list. onPostExecute runs on the main
	 * thread, so it can close the indicator and run the queued reopen.
	 */
	private class LoadItemsTask extends AsyncTask<Void, Void, List<String>> {
		/**
		 * The reopen queued by showSelectionDialog while items was null. Only one is held, and a
		 * later call replaces it.
		 */
		Runnable doneRunnable;

		@Override
		protected List<String> doInBackground(Void... params) {
			items = dataSource;
			return dataSource;
		}

		@Override
		protected void onPostExecute(List<String> loadedItems) {
			if (loadingIndicator != null) {
				loadingIndicator.dismiss();
				loadingIndicator = null;
			}
			// A null source loads as an empty list, so the queued reopen shows the dialog instead of
			// waiting again.
			items = (loadedItems == null) ? new ArrayList<String>() : loadedItems;
			if (doneRunnable != null) {
				doneRunnable.run();
			}
		}

		protected void runTaskOnFinished(Runnable runnable) {
			doneRunnable = runnable;
		}
	}

	/**
	 * Replaces the source and the listener and reloads. An AsyncTask instance can run only once,
	 * so each reload needs a new task.
	 */
	public void setItems(List<String> dataSource, SearchListenerInterface listner) {
		this.dataSource = dataSource;
		this.listner = listner;
		loadItemsTask  = new LoadItemsTask();
		loadItemsTask.execute();
	}

}
