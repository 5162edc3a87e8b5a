/*
 * Lets every tab fragment reach its host activity through a typed field.
 */
package com.lornedex.answer.view.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lornedex.answer.view.activitys.MainActivity;

/**
 * Base of the four tab fragments, which MainActivity hosts.
 */
public class BaseFragment extends Fragment {

    protected MainActivity mainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set on attach, before the views exist. Any host other than MainActivity fails this cast.
        mainActivity = (MainActivity) context;
    }
}
