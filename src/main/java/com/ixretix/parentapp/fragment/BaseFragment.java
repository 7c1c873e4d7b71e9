package com.ixretix.parentapp.fragment;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Subclasses inherit progressBar, which stays null until a subclass assigns it.
 */
public class BaseFragment extends Fragment {

    /* Common loader view, shared by child fragments so they
     * don't need to declare it themselves. */

    public AVLoadingIndicatorView progressBar;
}
