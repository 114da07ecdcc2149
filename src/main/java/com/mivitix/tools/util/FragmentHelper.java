/*
 * Static factories create a Builder from an Activity or a Fragment. Either way the Builder starts
 * with an empty fragment list and keeps neither argument.
 */
package com.mivitix.tools.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentHelper {

    public static Builder forActivity(Activity activity) {
        return new Builder(activity);
    }

    public static Builder forFragment(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private List<Fragment> fragments;

        public Builder(Activity activity) {
            fragments = new ArrayList<>();
        }

        public Builder(Fragment fragment) {
            // The getContext call makes a null fragment fail here with a NullPointerException.
            fragment.getContext();
            fragments = new ArrayList<>();
        }
    }
}
