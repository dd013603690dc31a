/*
 * Shows a fixed screen: onCreateView inflates fragment_tabfour without attaching it to the
 * container, and the fragment holds no state or logic.
 */
package com.lannorex.phoneapp.frag.hometabfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannorex.phoneapp.R;

public class TabfourFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabfour,container,false);

    }
}
