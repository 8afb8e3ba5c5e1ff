package com.brasano.ewarranty.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.LabeledFieldController;
import com.github.dkharrat.nexusdialog.validations.InputValidator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Controller which shows a date picker using a {@link DatePickerDialog}.
 */
public class DatePickerControllerCustomer extends LabeledFieldController {

    /**
     * A generated id lets getEditText() find this field inside getView() instead of relying on the
     * cached reference.
     */
    private final int editTextId = FormController.generateViewId();
    private EditText datepickerControllerEditText;
    private DatePickerDialog datePickerDialog = null;

    private final SimpleDateFormat displayFormat;
    private final TimeZone timeZone;
    DatePickerControllerCustomer duedatepicker;

    String duedays = "";
    SimpleDateFormat simpleDateFormat;
    Date startDate;
    Date value = new Date();
    /**
     * Creates a DatePickerController.
     *
     * @param context      context used to create the view
     * @param fieldName    name used to store the value in model.
     * @param label        label to display to the left of the editText. If set to null, no
     *                     label is
     *                     shown.
     * @param validators   list of validators to run when validating this controller.
     * @param displayFormat format used to display date value to user
     */
    public DatePickerControllerCustomer(Context context, String fieldName,
                                        String label, Set<InputValidator> validators,
                                        SimpleDateFormat displayFormat) {
        super(context, fieldName, label, validators);
        this.displayFormat = displayFormat;
        // The picker calendar uses the display format's time zone, so the picked day and the shown
        // text describe the same date.
        this.timeZone = displayFormat.getTimeZone();
    }

    /**
     * Creates a DatePickerController.
     *
     * @param context      context used to create the view
     * @param fieldName    name used to store the value in model.
     * @param label        label to display to the left of the editText. If set to null, no
     *                     label is
     *                     shown.
     * @param required     whether the field is required.
     * @param displayFormat format used to display date value to user
     */
    public DatePickerControllerCustomer(Context context, String fieldName, String label,
                                        boolean required, SimpleDateFormat displayFormat) {
        super(context, fieldName, label, required);
        this.displayFormat = displayFormat;
        this.timeZone = displayFormat.getTimeZone();
    }

    /**
     * Creates a DatePickerController, using a "MMM d, yyyy" {@link
     * SimpleDateFormat}
     * in the default locale.
     *
     * @param context   context used to create the view
     * @param fieldName name used to store the value in model.
     * @param label     label to display to the left of the editText. If set to null, no label
     *                  is
     *                  shown.
     */
    public DatePickerControllerCustomer(Context context, String fieldName, String label) {
        // Defaults to a field that is not required, shown as "MMM d, yyyy" in the default locale.
        this(context, fieldName, label, false, new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()));
    }

    @Override
    protected View createFieldView() {
        final EditText editText = new EditText(getContext());
        datepickerControllerEditText = editText;
        editText.setId(editTextId);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_DATETIME);
        // Without a key listener the text cannot be typed. It only changes through the dialog or
        // through code.
        editText.setKeyListener(null);
        refresh(editText);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(getContext(), editText);
            }

        });
        // The focus listener opens the picker when the field gains focus. The click listener
        // covers taps on a field that already has focus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showDatePickerDialog(getContext(), editText);
                }
            }
        });
        return editText;
    }

    private void showDatePickerDialog(Context context, final EditText editText) {
        // Click and focus can both fire for one tap. The null check keeps it to one dialog until
        // onDismiss clears the reference.
        if (datePickerDialog == null) {
            Date currentDateInModel = (Date) getModel().getValue(getName());

            if (currentDateInModel == null) {
                currentDateInModel = new Date();
            }
            final Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTimeZone(timeZone);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            String currentDate = simpleDateFormat.format(new Date());
            try {
                if (!(editText.getText().toString() == null)) {
                    // The picker starts at the date currently shown. Text that displayFormat
                    // cannot parse falls back to today.
                    calendar.setTime(displayFormat.parse(editText.getText().toString()));
                } else
                    calendar.setTime(currentDateInModel);
            } catch (Exception e) {
                calendar.setTime(new Date());
            }
            // If the field shows today's date, the picker opens on the same day one year later.
            // The match uses "MMM dd, yyyy", so with the default "MMM d, yyyy" it only hits on
            // days 10 to 31.
            if (currentDate.equals(editText.getText().toString())) {
                calendar.add(Calendar.YEAR, 1);
            }
            datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // calendar holding the picked date in the display time zone
                    Calendar pickedCalendar = Calendar.getInstance(Locale.getDefault());
                    pickedCalendar.setTimeZone(timeZone);
                    // monthOfYear is 0-based, as Calendar expects. Hour, minute and second keep
                    // the current time of day from getInstance().
                    pickedCalendar.set(year, monthOfYear, dayOfMonth);
                    // The model is written before the text, so a text listener reading the model
                    // sees the new date.
                    getModel().setValue(getName(), pickedCalendar.getTime());
                    editText.setText(displayFormat.format(pickedCalendar.getTime()));
                }

            }, calendar.get(Calendar.YEAR), // set year
                    calendar.get(Calendar.MONTH), // set month
                    calendar.get(Calendar.DAY_OF_MONTH)); // set day

            datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference lets the next click or focus build a new dialog,
                    // seeded from the text shown then.
                    datePickerDialog = null;
                    if (duedatepicker != null) {
                        SimpleDateFormat dateFormat = null;
                        try {
                            dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            datePickerDialog.show();
        }
    }

    public EditText getEditText() {
        return (EditText) getView().findViewById(editTextId);
    }

    /**
     * A date in the model always wins. Otherwise the field shows today, or, when duedays is set,
     * startDate (or today) plus that many days.
     */
    private void refresh(EditText editText) {
        Date value = null;
        if (getModel() != null) {
            value = (Date) getModel().getValue(getName());
        }
        editText.setGravity(Gravity.RIGHT);
        if (duedays == null || duedays.equals("")) {
            editText.setText(value != null ? displayFormat.format(value) : displayFormat.format(new Date()));
        } else {
            Date mdate = startDate;
            if (startDate == null)
                mdate = new Date();
            Date valueNew = new Date();
            // 24L keeps the product in long: 30 days is 2,592,000,000 ms, which is more than
            // Integer.MAX_VALUE. Days are added as fixed 24-hour blocks, so across a
            // daylight-saving change the time of day moves by an hour.
            valueNew.setTime(mdate.getTime() + (Integer.parseInt(duedays) * 24L * 60 * 60 * 1000));
            editText.setText(value != null ? displayFormat.format(value) : displayFormat.format(valueNew));
        }
    }

    @Override
    public void refresh() {
        // Needs the view to exist already, because getEditText() reads it from getView().
        refresh(getEditText());
    }

    public void setDuedays(String duedays) {
        this.duedays = duedays;
    }

    public String getDate() {
        return getEditText().getText().toString();
    }

    /**
     * startDate must be non-null and duedays must already hold a whole number. The initial ""
     * makes parseInt throw NumberFormatException.
     */
    public void setStartDate(Date startDate, DatePickerControllerCustomer duedatepicker) {
        this.startDate = startDate;
        Date valueDate;
        valueDate = new Date();
        valueDate.setTime(startDate.getTime() + (Integer.parseInt(duedays) * 24L * 60 * 60 * 1000));
        // Only the other picker's text changes, not its model. The text is formatted with this
        // controller's displayFormat.
        if (duedatepicker != null)
            duedatepicker.getEditText().setText(displayFormat.format(valueDate));
    }

    public void setDuedatepicker(DatePickerControllerCustomer duedatepicker) {
        this.duedatepicker = duedatepicker;
    }
}
