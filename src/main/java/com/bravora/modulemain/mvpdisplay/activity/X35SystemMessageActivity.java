/*
 * Hosts the system message list by inflating the view binding and placing one
 * X35SystemMessageFragment into the fragment_system_msg container.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ActivityX35SystemMessageBinding;
import com.bravora.modulemain.mvpdisplay.fragment.X35SystemMessageFragment;

/**
 * 系统消息页：承载系统消息列表
 */
public class X35SystemMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityX35SystemMessageBinding binding = ActivityX35SystemMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one with its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_system_msg, new X35SystemMessageFragment())
                    .commitNow();
        }
    }
}
