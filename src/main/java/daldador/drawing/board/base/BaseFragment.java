/*
 * Subclasses give the layout and an initView hook. The host is cached at attach, so subclasses can
 * use it as a Context.
 */
package daldador.drawing.board.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base for the tab pages: inflates getLayoutId(), binds it, then runs initView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before attach. The cast needs the host to be an Activity.
     */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView, so bound fields are already set when initView uses them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
