/*
 * A composite filter field for lists: a text input with a search icon, a clear button and an
 * optional menu button, styled from XML attributes. Construction inflates the layout, binds the
 * child views and applies attributes. Outside layout-editor preview, it then looks up a
 * LifecycleOwner so that typing can show or hide the clear button, and wires both buttons. Callers
 * read input through getText, getEditable or textWatcherFlow, and react to the menu button through
 * onMenuClickListener.
 */
package org.valnoria.ldstools.ui.widget.input

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ui.ext.dpToPx
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.ext.textWatcherFlow
import org.valnoria.mobile.ui.ext.textWatcherFlowDebounced

@Deprecated("Use Compose")
class ListFilterEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved only when readAttributes needs a fallback, so none is computed when the view is
     * built without attributes.
     */
    private val defaultEditTextBackgroundColor by lazy { ContextCompat.getColor(context, android.R.color.transparent) }
    private val defaultInputTextColor by lazy { ContextCompat.getColor(context, android.R.color.black) }
    /**
     * Kept as a Float because TypedArray.getDimension takes its default value as a Float.
     */
    private val defaultInnerPaddingPx by lazy { context.dpToPx(DEFAULT_INNER_PADDING_DP).toFloat() }
    private val defaultOuterPaddingPx by lazy { context.dpToPx(DEFAULT_OUTER_PADDING_DP).toFloat() }
    private val defaultSearchTextInsetPx by lazy { context.dpToPx(DEFAULT_SEARCH_TEXT_INSET_DP).toFloat() }

    /**
     * Assigned once by initView during init. Reading any of these views before that throws, and
     * outside code can read them but not replace them.
     */
    lateinit var filterEditText: EditText
        private set
    lateinit var filterMenuImageButton: ImageButton
        private set
    lateinit var clearTextImageButton: ImageButton
        private set
    lateinit var textFilterLayout: ConstraintLayout
        private set
    lateinit var outerLayout: FrameLayout
        private set
    lateinit var searchImage: ImageView
        private set

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * The setter recolors the edit text, both buttons and the search icon together. The getter
     * reads the color back from the edit text's background drawable.
     */
    var editTextBackgroundColor: Int
        get() = (filterEditText.background as ColorDrawable).color
        set(value) = updateBackgroundColor(value)

    var inputTextColor: Int
        get() = filterEditText.currentTextColor
        set(value) = updateTextColor(value)

    var imeOptions: Int
        get() = filterEditText.imeOptions
        set(value) {
            filterEditText.imeOptions = value
        }

    /**
     * Each access builds a new debounced flow on the edit text with null values dropped, so every
     * collector gets its own watcher.
     */
    val textWatcherFlow: Flow<CharSequence> get() = filterEditText.textWatcherFlowDebounced().filterNotNull()

    var onMenuClickListener: (View) -> Unit = {}

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.lds_widget_text_filter, this)

        filterEditText = findViewById(R.id.filterEditText)
        filterMenuImageButton = findViewById(R.id.filterMenuImageButton)
        clearTextImageButton = findViewById(R.id.clearTextImageButton)
        textFilterLayout = findViewById(R.id.textFilterLayout)
        outerLayout = findViewById(R.id.outerLayout)
        searchImage = findViewById(R.id.searchImage)

        readAttributes(context, attrs, defStyleAttr)

        // In preview mode the lifecycle lookup and the click listeners are skipped; only the
        // inflated layout and its attributes are shown.
        if (isInEditMode) {
            return
        }

        // Unwrap context wrappers until a LifecycleOwner is found
        var lifecycleContext = context
        // Walks the baseContext chain. For example, a theme wrapper around a LifecycleOwner
        // activity is unwrapped one level. If no owner is found, nothing here updates the clear
        // button as the user types.
        while (lifecycleContext !is LifecycleOwner && lifecycleContext is ContextWrapper) {
            lifecycleContext = lifecycleContext.baseContext
        }
        if (lifecycleContext is LifecycleOwner) {
            setupTextWatcherForClearTextButton(lifecycleContext)
        }

        // The lambda reads onMenuClickListener at click time, so a listener assigned after
        // construction still takes effect.
        filterMenuImageButton.setOnClickListener { onMenuClickListener(it) }
        clearTextImageButton.setOnClickListener { onClearTextClicked() }

        // Sets the starting state: empty text hides the clear button.
        updateClearTextButton()
    }

    private fun setupTextWatcherForClearTextButton(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and restarts on return.
            // collectLatest drops an unfinished update when newer text arrives.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterEditText.textWatcherFlow().collectLatest {
                    updateClearTextButton()
                }
            }
        }
    }

    fun setText(text: CharSequence?) {
        filterEditText.setText(text)
    }

    /**
     * Returns a String copy; getEditable returns the live Editable, which later edits change.
     */
    fun getText() = filterEditText.text.toString()

    fun getEditable(): Editable = filterEditText.text

    private fun onClearTextClicked() {
        // Emptying the field makes the text watcher hide the clear button, when a lifecycle owner
        // was found.
        filterEditText.setText("")
        filterEditText.requestFocus()
        showKeyboardAndRequestFocus(
            viewToFocus = filterEditText,
        )
    }

    private fun showKeyboardAndRequestFocus(viewToFocus: View) {
        viewToFocus.requestFocus()
        // Focus is taken at once, but the soft keyboard is requested after SHOW_KEYBOARD_DELAY
        // milliseconds through the view's message queue.
        viewToFocus.postDelayed({
            val inputMethodManager = viewToFocus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(viewToFocus, 0)
        }, SHOW_KEYBOARD_DELAY.toLong())
    }

    internal fun updateClearTextButton() {
        clearTextImageButton.visibility = if (filterEditText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, the hint, paddings and colors keep whatever the inflated layout
        // defines.
        if (attrs == null) {
            return
        }
        // Attributes are resolved from the XML set and then from defStyleAttr, with no default
        // style resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListFilterEditText, defStyleAttr, 0)

        val hint = typedArray.getString(R.styleable.ListFilterEditText_inputHint) ?: ""
        val innerPaddingStartPx = typedArray.getDimension(R.styleable.ListFilterEditText_innerPaddingStart, defaultInnerPaddingPx).toInt()
        val innerPaddingEndPx = typedArray.getDimension(R.styleable.ListFilterEditText_innerPaddingEnd, defaultInnerPaddingPx).toInt()
        val innerPaddingTopPx = typedArray.getDimension(R.styleable.ListFilterEditText_innerPaddingTop, defaultInnerPaddingPx).toInt()
        val innerPaddingBottomPx = typedArray.getDimension(R.styleable.ListFilterEditText_innerPaddingBottom, defaultInnerPaddingPx).toInt()
        val outerPaddingPx = typedArray.getDimension(R.styleable.ListFilterEditText_outerPadding, defaultOuterPaddingPx).toInt()
        val searchTextInsetPx = typedArray.getDimension(R.styleable.ListFilterEditText_searchTextInset, defaultSearchTextInsetPx).toInt()
        editTextBackgroundColor = typedArray.getColor(R.styleable.ListFilterEditText_editTextBackgroundColor, defaultEditTextBackgroundColor)
        inputTextColor = typedArray.getColor(R.styleable.ListFilterEditText_inputTextColor, defaultInputTextColor)

        typedArray.recycle()

        updateBackgroundColor(editTextBackgroundColor)
        updateTextColor(inputTextColor)

        filterEditText.hint = hint
        textFilterLayout.setPadding(innerPaddingStartPx, innerPaddingTopPx, innerPaddingEndPx, innerPaddingBottomPx)
        outerLayout.setPadding(outerPaddingPx, outerPaddingPx, outerPaddingPx, outerPaddingPx)
        // The left inset is measured from the widget's outer edge, so the outer and inner start
        // paddings are subtracted. With the defaults, 72dp − 16dp − 0dp leaves 56dp, converted to
        // pixels. The top, right and bottom values come from this layout's own padding-offset
        // values.
        filterEditText.setPadding(
            /* left = */ searchTextInsetPx - outerPaddingPx - innerPaddingStartPx,
            /* top = */ topPaddingOffset,
            /* right = */ rightPaddingOffset,
            /* bottom = */ bottomPaddingOffset,
        )
    }

    private fun updateBackgroundColor(@ColorInt color: Int) {
        filterEditText.setBackgroundColor(color)
        filterMenuImageButton.setBackgroundColor(color)
        clearTextImageButton.setBackgroundColor(color)
        searchImage.setBackgroundColor(color)
        // Moves the search icon to the top of its parent's drawing order, so it stays visible
        // above siblings that now have an opaque background.
        searchImage.bringToFront()
    }

    private fun updateTextColor(@ColorInt color: Int) {
        filterEditText.setTextColor(color)
    }

    fun setMenuButtonVisible(enable: Boolean) {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        filterMenuImageButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this view's window token, so it hides the keyboard for whichever window the widget
        // is attached to.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {
        /**
         * Delay in milliseconds before the keyboard is shown after the field is cleared.
         */
        private const val SHOW_KEYBOARD_DELAY = 200
        private const val DEFAULT_OUTER_PADDING_DP = 16f
        private const val DEFAULT_INNER_PADDING_DP = 0f
        private const val DEFAULT_SEARCH_TEXT_INSET_DP = 72f
    }
}
