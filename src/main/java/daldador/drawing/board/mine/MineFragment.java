/*
 * Inflates fragment_mine and, once its views exist, wires two text rows to PrivacyActivity.
 * initView does nothing, so all setup happens in onViewCreated.
 */
package daldador.drawing.board.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daldador.drawing.board.base.BaseFragment;
import daldador.drawing.board.common.PrivacyActivity;

import nff.wtnowa.heswyh.R;

/**
 * 我的: opens the privacy policy (type 0) and the user agreement (type 1).
 */
public class MineFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached activity serves as the Context. It is set at attach, before the views are
        // created.
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
    }
}
