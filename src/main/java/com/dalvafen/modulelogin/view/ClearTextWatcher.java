/*
 * Pairs an EditText with a clear button: clicking the button empties the field, and the button is
 * shown only while the field holds text.
 */
package com.dalvafen.modulelogin.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class ClearTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final View mClearView;

    /**
     * The caller must still register this watcher on the EditText; the button keeps its layout
     * visibility until the first text change.
     */
    public ClearTextWatcher(EditText editText, View clearView) {
        mEditText = editText;
        mClearView = clearView;
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int visible = s.length() > 0 ? View.VISIBLE : View.GONE;
        mClearView.setVisibility(visible);
    }
}
