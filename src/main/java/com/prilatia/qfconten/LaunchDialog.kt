/*
 * Shows the launch consent layout as a non-cancelable dialog. Each of its two buttons dismisses it
 * and then notifies the listener, if one was set beforehand.
 */
package com.prilatia.qfconten

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

/** Asks for consent on first launch: cancel or confirm, each reported to the listener. */
class LaunchDialog(context: Context) : Dialog(context) {

    interface OnActionListener {
        fun onCancel()
        fun onConfirm()
    }

    private var listener: OnActionListener? = null

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_launch)
        // Back presses and outside touches cannot close it, so only the two buttons end it.
        setCancelable(false)
        findViewById<View>(R.id.launch_cancel).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        findViewById<View>(R.id.launch_confirm).setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }
}
