// Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide, not served): builds a Controller
// that lays the guide page over the activity content.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
