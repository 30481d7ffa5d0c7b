package com.telmefen.imuthoot.ui.goldloancalculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telmefen.imuthoot.R;

/**
 * The gold loan calculator's manual entry: the value the calculator passed ("InputValue", its unit left
 * out) to change by typing. Done brings the calculator back with the value typed ("InputValue").
 */
public final class CalculatorEditTextActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_edit_text);
        EditText input = findViewById(R.id.calculator_manual_input);
        String current = getIntent().getStringExtra("InputValue");
        input.setText(current == null ? "" : current.replaceAll("[^0-9.]", ""));
        findViewById(R.id.calculator_manual_done).setOnClickListener(v -> {
            Intent back = new Intent(this, GoldLoanCalculatorActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("InputValue", input.getText().toString());
            startActivity(back);
            finish();
        });
    }
}
