/*
 * A single-button dialog whose body is a text line above an input field. Each setter stores its
 * value and returns the dialog for chaining. initDialog copies the stored values into the layout
 * once the binding exists. setInputText and setInputSelection also write to a binding that already
 * exists. The other setters only take effect when initDialog runs.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogContentWithEditBinding

class SingleBtnWithEditDialog(context: Context) : SingleBtnDialog(context) {
    /**
     * Stays null until initDialog receives the matching binding type, so getEditText and
     * getInputText return null and "" before that.
     */
    private var binding: DialogContentWithEditBinding? = null
    private var content: String? = null
    /**
     * Applied after content in initDialog, so when both are set the CharSequence wins.
     */
    private var contentChar: CharSequence? = null
    private var inputText: String? = null
    private var inputSelection: Int? = null
    private var inputType: Int? = null
    private var editListener: ((dialog: SingleBtnWithEditDialog, s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_content_with_edit

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogContentWithEditBinding) return
        this.binding = binding
        content?.let {
            binding.content.setText(it)
        }
        contentChar?.let {
            binding.content.text = it
        }
        inputText?.let {
            binding.input.setText(it)
        }
        // Selection is applied after the stored text so that the index refers to that text.
        // EditText.setSelection requires it to lie within the text's length.
        inputSelection?.let {
            binding.input.setSelection(it)
        }
        inputType?.let {
            binding.input.inputType = it
        }
        // The watcher is added only when a listener was set before initDialog ran. A listener set
        // later is never attached.
        editListener?.let{listener->
            binding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Forwards the raw onTextChanged arguments unchanged: for example, typing one
                    // character at position 3 gives start 3, before 0, count 1.
                    listener.invoke(this@SingleBtnWithEditDialog, s, start, before, count)
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    fun getEditText() = binding?.input

    fun setContent(content: String) = this.apply {
        this.content = content
    }

    fun setContent(char: CharSequence) = this.apply {
        this.contentChar = char
    }

    fun setInputText(text: String) = this.apply {
        this.inputText = text
        binding?.input?.setText(text)
    }

    /**
     * Reads the live field rather than the stored inputText, so it reflects what the user typed.
     */
    fun getInputText() = binding?.input?.text?.toString() ?: ""

    fun setInputSelection(selection: Int) = this.apply {
        this.inputSelection = selection
        binding?.input?.setSelection(selection)
    }

    fun setInputType(inputType: Int) = this.apply {
        this.inputType = inputType
    }

    fun setEditListener(listener: ((dialog: SingleBtnWithEditDialog, s: CharSequence, start: Int, before: Int, count: Int) -> Unit)) = this.apply {
        editListener = listener
    }
}
