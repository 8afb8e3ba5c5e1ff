/*
 * Shows a fixed four-entry menu list and reports each tap to the host activity as a one-based
 * number. The host is taken as the Callbacks listener when the fragment attaches, and the
 * reference is dropped when it detaches.
 */
package com.brasano.ewarranty.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brasano.ewarranty.R;

/**
 * The drawer's menu. A pick is reported to the host as an id: 1 home, 2 new warranty claims,
 * 3 my info, 4 logout (see DetailFragment.onMasterItemClicked).
 */
public class MasterFragment extends Fragment {

    /**
     * Implemented by the host activity; the id is the tapped row's position plus one.
     */
    public interface Callbacks {
        void onMasterItemClicked(int id);
    }

    private Callbacks callbacks;

    public static MasterFragment newInstance() {
        return new MasterFragment();
    }

    public MasterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement Callbacks,
        // so each host activity has to implement it.
        callbacks = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        callbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        ListView menuList = (ListView) view.findViewById(R.id.master_list);
        // Row order here fixes the ids sent: home is position 0 and id 1, logout is position 3 and
        // id 4.
        String[] items = {getString(R.string.home), getString(R.string.master_new_warranty_claims),
                getString(R.string.my_info), getString(R.string.master_logout)};
        menuList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions start at 0, so a tap on the second row, position 1, sends id 2.
                callbacks.onMasterItemClicked(position + 1);
            }
        });
        return view;
    }
}
