/*
 * Shows a web page in an AgentWeb view that fills the frag_term container, loading the URL passed
 * as the "url" argument or a fixed default when that key is absent. On a back press it removes the
 * fragment tagged "term".
 */
package com.lannorex.phoneapp.frag.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.just.agentweb.AgentWeb;
import com.lannorex.phoneapp.R;

public class TermFragment extends Fragment implements FragmentUtils.OnBackClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_term, container, false);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle even when no URL is passed.
        String url = getArguments().getString("url", "https://terms.example");
        LinearLayout linearLayout = view.findViewById(R.id.frag_term);
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready().go(url);
        return view;
    }


    @Override
    public boolean onBackClick() {
        // Returning false after the removal reports the back press as not consumed.
        FragmentUtils.remove(FragmentUtils.findFragment(getActivity().getSupportFragmentManager(), "term"));
        return false;
    }
}
