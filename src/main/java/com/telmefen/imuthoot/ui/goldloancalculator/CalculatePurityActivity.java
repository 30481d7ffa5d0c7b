package com.telmefen.imuthoot.ui.goldloancalculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.telmefen.imuthoot.R;

/**
 * The gold loan calculator's purity screen: the gold's purity in carats (24, 22, 20 or 18). Done returns
 * it (extra "purity") to the calculator; back returns nothing.
 */
public final class CalculatePurityActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_purity);
        RadioGroup purities = findViewById(R.id.purity_group);
        findViewById(R.id.purity_done).setOnClickListener(v -> {
            int checked = purities.getCheckedRadioButtonId();
            int purity = checked == R.id.purity_24 ? 24 : checked == R.id.purity_20 ? 20 : checked == R.id.purity_18 ? 18 : 22;
            setResult(RESULT_OK, new Intent().putExtra("purity", purity));
            finish();
        });
    }
}
