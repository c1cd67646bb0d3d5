/*
 * Offers a set of layout choices, reports the tapped one to the rest of the app by broadcast, and
 * then closes. onCreate sets the layout, binds the views and hides the staggered option together
 * with its divider line. The shared click handler maps the tapped view to one of the TYPE
 * constants and puts it under DIALOG_CONTENT in an intent whose action is DIALOG_ACTION. It sends
 * that intent through the context and then dismisses the dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

public class SelectLayoutDialog extends CommonDialog {

    private static final String TAG = "SelectLayoutDialog";

    @BindView(R2.id.dialog_staggered_tv)
    TextView dialogStaggeredTv;

    @BindView(R2.id.dialog_staggered_line_view)
    View lineStaggeredView;

    /**
     * Extra key for the chosen type; DIALOG_ACTION is the action string a receiver must register
     * for.
     */
    public static final String DIALOG_CONTENT = "dialog_content";
    public static final String DIALOG_ACTION = "dialog_select_item";
    /**
     * The int values sent under DIALOG_CONTENT; the type is the broadcast's only payload, so these
     * numbers must stay distinct.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_STAGGERED = 3;
    public static final int TYPE_DEVELOPER = 4;

    public SelectLayoutDialog(@NonNull Context context) {
        super(context);
    }

    public SelectLayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_dialog_select_layout);

        ButterKnife.bind(this);

        // Hides the staggered choice and its divider so it cannot be tapped, though the handler
        // below still maps it to TYPE_STAGGERED.
        dialogStaggeredTv.setVisibility(View.GONE);
        lineStaggeredView.setVisibility(View.GONE);
    }

    @OnClick({
            R2.id.dialog_card_tv,
            R2.id.dialog_linear_tv,
            R2.id.dialog_staggered_tv,
            R2.id.dialog_grid_tv,
            R2.id.dialog_developer_tv
    })
    void onClickItem(View itemView) {
        int viewId = itemView.getId();

        Intent intent = new Intent(DIALOG_ACTION);
        Bundle bundle = new Bundle();

        // Starts as TYPE_CARD, so a view that matches none of the ids below still sends 0; for
        // example, tapping dialog_grid_tv sets 2.
        int viewType = TYPE_CARD;
        if (viewId == R.id.dialog_linear_tv) {
            viewType = TYPE_LINEAR;
        } else if (viewId == R.id.dialog_staggered_tv) {
            viewType = TYPE_STAGGERED;
        } else if (viewId == R.id.dialog_grid_tv) {
            viewType = TYPE_GRID;
        } else if (viewId == R.id.dialog_card_tv) {
            viewType = TYPE_CARD;
        } else if (viewId == R.id.dialog_developer_tv) {
            viewType = TYPE_DEVELOPER;
        }
        bundle.putInt(DIALOG_CONTENT, viewType);
        intent.putExtras(bundle);
        // Uses the context held by CommonDialog; the broadcast goes out before dismiss, and the
        // dialog closes whether or not any receiver is listening.
        mContext.sendBroadcast(intent);

        dismiss();
    }
}
