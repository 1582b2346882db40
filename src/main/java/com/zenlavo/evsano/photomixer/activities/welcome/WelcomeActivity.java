package com.zenlavo.evsano.photomixer.activities.welcome;

import android.os.Bundle;

import java.util.HashSet;

import app.ui.listeners.FinishClickListener;
import app.welcome.SelectionListener;
import app.welcome.WelcomeAdapter;
import base.BaseActivity;
import databinding.ActivityWelcomeBinding;

/**
 * Picks the categories the user likes; confirm goes on to the permission screen.
 */
public class WelcomeActivity extends BaseActivity implements SelectionListener {
    public ActivityWelcomeBinding binding;
    /** The chosen positions, the adapter's own set once an item was tapped. */
    public HashSet<Integer> selectedItems = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setAdapter(new WelcomeAdapter(this, this));
        binding.confirmButton.setOnClickListener(new FinishClickListener(this, 2));
    }
}
