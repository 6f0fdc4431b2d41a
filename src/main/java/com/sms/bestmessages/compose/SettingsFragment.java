/*
 * Builds the SMILES page in code. Each drawable in SMILEYS is decoded into a bitmap and paired
 * with a label, and the pairs are shown in a plain ListView through ImageListAdapter with the
 * smiley_row layout.
 */
package com.sms.bestmessages.compose;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sms.bestmessages.R;
import com.sms.bestmessages.adapter.ImageListAdapter;
import com.sms.bestmessages.model.BitmapItem;

import java.util.ArrayList;

/**
 * SMILES page: smiley images; tapping one shares it.
 */
public class SettingsFragment extends Fragment {

	/**
	 * The order here is the row order, and adding a drawable adds a row.
	 */
	private static final int[] SMILEYS = { R.drawable.smiley1, R.drawable.smiley2, R.drawable.smiley3 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ArrayList items = new ArrayList();
		for (int i = 0; i < SMILEYS.length; i++) {
			// Labels count from one, so SMILEYS[0] becomes Smiley 1; every bitmap is decoded each
			// time the view is created.
			items.add(new BitmapItem(BitmapFactory.decodeResource(getResources(), SMILEYS[i]), "Smiley " + (i + 1)));
		}
		ListView listView = new ListView(getActivity());
		listView.setAdapter(new ImageListAdapter(getActivity(), R.layout.smiley_row, items));
		return listView;
	}
}
