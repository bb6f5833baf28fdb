/*
 * Builds post fragments whose type and classify travel in the arguments bundle under the keys
 * "type" and "classify", so they come back when the system recreates the fragment.
 */
package com.miveza.mh.ui.community.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The posts of one type within a classify.
 */
public class CommunityPostFragment extends Fragment {

    public static CommunityPostFragment newCommunityInstance(int type, String classify) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("classify", classify);
        CommunityPostFragment fragment = new CommunityPostFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
