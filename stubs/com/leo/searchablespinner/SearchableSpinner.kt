// Stand-in for com.leo.searchablespinner.SearchableSpinner (searchable spinner library, not served
// by any registry): a dialog listing strings with a search box; the item tapped is reported to the
// OnItemSelectListener with its index in the original list.
package com.leo.searchablespinner

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.leo.searchablespinner.interfaces.OnItemSelectListener

class SearchableSpinner(private val context: Context) {

    private var animationDuration = 0L
    private var windowTitle: String? = null
    private var items: List<String> = emptyList()
    private var topBackgroundColor: Int? = null
    private var negativeButtonColor: Int? = null
    private var showKeyboard = false
    private var highlightSelected = false
    private var listener: OnItemSelectListener? = null
    private var selectedPosition = -1

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setWindowTitle(title: String?) {
        windowTitle = title
    }

    fun setSpinnerListItems(list: ArrayList<String>) {
        items = list
        selectedPosition = -1
    }

    fun setWindowTopBackgroundColor(color: Int) {
        topBackgroundColor = color
    }

    fun setNegativeButtonBackgroundColor(color: Int) {
        negativeButtonColor = color
    }

    fun setShowKeyboardByDefault(show: Boolean) {
        showKeyboard = show
    }

    fun setHighlightSelectedItem(highlight: Boolean) {
        highlightSelected = highlight
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        listener = onItemSelectListener
    }

    fun show() {
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            text = windowTitle ?: ""
            textSize = 18f
            setPadding(pad, pad, pad, pad)
            topBackgroundColor?.let {
                setBackgroundColor(it)
                setTextColor(Color.WHITE)
            }
        }
        val search = EditText(context).apply {
            hint = "Search"
            isSingleLine = true
        }
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, ArrayList(items))
        val list = ListView(context).apply {
            this.adapter = adapter
            if (highlightSelected) choiceMode = ListView.CHOICE_MODE_SINGLE
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, 0, pad, 0)
            addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(content)
            .setNegativeButton("Close", null)
            .create()

        fun markSelection() {
            if (!highlightSelected) return
            list.clearChoices()
            if (selectedPosition >= 0) {
                val shown = (0 until adapter.count).indexOfFirst { adapter.getItem(it) == items.getOrNull(selectedPosition) }
                if (shown >= 0) list.setItemChecked(shown, true)
            }
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                adapter.clear()
                adapter.addAll(items.filter { it.contains(query, ignoreCase = true) })
                markSelection()
            }
        })
        list.setOnItemClickListener { _, _, shownPosition, _ ->
            val picked = adapter.getItem(shownPosition) ?: return@setOnItemClickListener
            // The filtered list is a subset: report the picked string's place in the full list.
            val position = items.indexOf(picked)
            selectedPosition = position
            dialog.dismiss()
            listener?.setOnItemSelectListener(position, picked)
        }
        markSelection()
        if (showKeyboard) {
            search.requestFocus()
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        dialog.show()
        negativeButtonColor?.let {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
                setBackgroundColor(it)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
        }
        if (animationDuration > 0) {
            content.alpha = 0f
            content.animate().alpha(1f).setDuration(animationDuration).start()
        }
    }
}
