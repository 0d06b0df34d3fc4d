package com.sysanex.munozviolin.appbribri;

import android.support.v7.app.AppCompatActivity;

/** A neighbouring screen of the sequence whose lesson this code does not hold. */
public class Caso10 extends AppCompatActivity {
}
