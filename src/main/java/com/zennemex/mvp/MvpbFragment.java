package com.zennemex.mvp;

import android.app.Fragment;

/**
 * Base fragment of the MVP screens, typed by its view and presenter.
 */
public abstract class MvpbFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
}
