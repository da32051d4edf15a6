package com.prilatia.qfconten

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences(StringDecoder.decode(""),
            Context.MODE_PRIVATE
        )
        val isFirstLaunch = sharedPreferences.getBoolean(
            StringDecoder.decode(""), false)
        if(!isFirstLaunch){
            LaunchDialog(this).run {
                setOnActionListener(object : LaunchDialog.OnActionListener {
                    override fun onCancel() {
                        finish()
                    }

                    override fun onConfirm() {
                        sharedPreferences.edit().putBoolean(StringDecoder.decode(""), true).apply()
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                })
                show()
            }
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
