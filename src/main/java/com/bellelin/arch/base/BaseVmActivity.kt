/*
 * Supplies the shared activity lifecycle for screens backed by a BaseViewModel. onCreate sets the
 * refresh texts, then either sets the layout directly or hands off to initDataBind or
 * initDataXmlBind. It then finds topView, applies the immersion bar, creates and registers the
 * ViewModel, and finally calls initView and initData. Subclasses must call useDataBinding and
 * useXmlDataBinding before super.onCreate, because onCreate reads those flags only once. The
 * cached InputMethodManager is shared by the keyboard helpers and by the touch handler, which
 * hides the keyboard when a tap lands outside the focused EditText.
 */
package com.bellelin.arch.base

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.ironsource.mediationsdk.IronSource
import com.bellelin.arch.R
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

abstract class BaseVmActivity<VM : BaseViewModel> :
        AppCompatActivity(),
        NoRepeatClickListener {

    /**
     * Lazy, so it yields the simple name of the concrete subclass rather than of this base class.
     */
    val TAG by lazy { javaClass.simpleName }

    /**
     * A subclass that turns on XML data binding relies on this to supply vmVariableId, which
     * BaseVmDbActivity.initDataXmlBind checks with requireNonNull.
     */
    open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig()
    }

    /**
     * Set either early in onCreate for XML binding or in initVM. Being lateinit, it throws if read
     * before then, or if neither path runs.
     */
    lateinit var mViewModel: VM

    //软键盘管理的类
    var imm: InputMethodManager? = null

    //当前Activity渲染的视图View
    private var topView: View? = null

    lateinit var mActivity: Activity

    /**
     * Both flags are read once, inside onCreate, so changing them afterwards does not affect the
     * current screen.
     */
    private var isUseDB = false
    private var isXmlUseDB = false

    open fun isImmersionBarEnabled() = true

    open fun getUseViewModel() = true

    //当前Activity绑定的布局
    abstract fun getLayoutId(): Int

    //初始化DataBinding
    open fun initDataBind() {}

    //初始化DataBinding for Xml
    open fun initDataXmlBind() {}

    //初始化沉浸式
    open fun initImmersionBar() {
        // topView is looked up in onCreate before this runs, so null means the layout has no view
        // with that id. In that case the status bar is coloured directly; otherwise topView is
        // used as the status bar view.
        if (topView == null) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.a)
                .statusBarDarkFont(false)
                .init()
        } else {
            //设置共同沉浸式样式
            ImmersionBar.with(this).statusBarView(topView).statusBarDarkFont(true).init()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Activity创建时调用
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, which is why the no-title
        // request comes before the layout branch below.
        super.onCreate(savedInstanceState)
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //初始化SmartRefreshLayout
        loadSmartRefreshLayoutLanguage()
        //初始化View
        if (isUseDB) {
            // In XML mode the ViewModel is created before binding because initDataXmlBind hands
            // mViewModel to the layout. initVM later sees isXmlUseDB and only adds the observer.
            if (isXmlUseDB) {
                //自动匹配ViewModel并初始化
                mViewModel = ViewModelProvider(this)[getVmClazz(this)]
                //初始化xml方式DataBinding
                initDataXmlBind()
            } else {
                //初始化代码方式DataBinding
                initDataBind()
            }
        } else {
            // Plain path: no binding object is created.
            setContentView(getLayoutId())
        }
        mActivity = this
        //获取渲染view
        topView = findViewById(R.id.a)
        //沉浸式
        if (isImmersionBarEnabled()) {
            // Runs after topView is looked up, so initImmersionBar can choose between its two
            // styles.
            initImmersionBar()
        }
        //绑定当前组件生命周期
        if (getUseViewModel()) {
            // Runs after the layout exists but before initView and initData, so both can use
            // mViewModel when getUseViewModel() is true.
            initVM()
        }
        //初始化View
        initView()
        //初始化Data
        initData()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        // IronSource is told of the pause before super.onPause, mirroring onResume, where it is
        // told after super.onResume.
        IronSource.onPause(this)
        super.onPause()
    }

    /**
     * Activity销毁时调用
     */
    override fun onDestroy() {
        //取消Toast
        ToastUtils.cancel()
        // Guarded by the same flag as initVM, so the observer is removed only when it was added.
        if (getUseViewModel()) {
            //释放生命周期组件
            lifecycle.removeObserver(mViewModel)
        }
        // Drops the cached manager; the keyboard helpers fetch it again if called later.
        imm = null
        super.onDestroy()
    }

    /**
     * 初始化ViewModel
     */
    private fun initVM() {
        if (!isXmlUseDB) {
            //自动匹配ViewModel并初始化
            mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        }

        lifecycle.addObserver(mViewModel)
    }

    fun useDataBinding(isUseDB: Boolean) {
        this.isUseDB = isUseDB
    }

    fun useXmlDataBinding(isXmlUseDB: Boolean) {
        this.isXmlUseDB = isXmlUseDB
    }

    fun hideSoftKeyBoard() {
        val view = currentFocus
        // The manager is fetched on first use and cached in imm. A null focus means there is no
        // view whose window token can be used, so nothing is hidden.
        if (imm == null) {
            imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (view != null) {
            imm?.hideSoftInputFromWindow(view.windowToken, 2)
        }
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its bounds in the
     * window, edges counting as outside. Example: an EditText at (100, 200) sized 300 by 50 spans
     * x 100..400 and y 200..250, so a touch at (150, 260) returns true and one at (150, 220)
     * returns false.
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // isHideInput is true only for a non-null EditText, so v!! holds here. Clearing focus
            // leaves the field unfocused after the keyboard is hidden.
            if (isHideInput(v, ev)) {
                hideSoftKeyBoard()
                v!!.clearFocus()
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    //初始化View
    abstract fun initView()

    //初始化数据
    abstract fun initData()

    override fun finish() {
        super.finish()
        // Hides the keyboard once finishing has begun, using the view that still holds focus.
        hideSoftKeyBoard()
    }

    //关于SmartRefreshLayout语言设置
    private fun loadSmartRefreshLayoutLanguage() {
        //绑定刷新头的语言文字
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.k)
        // These fields are static on ClassicsHeader and ClassicsFooter, so each activity's
        // onCreate overwrites them process-wide with strings from its own resources.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.l)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.j)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.m)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.i)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.h)
        // Unlike its neighbours this text is fixed rather than a resource; it is a date pattern in
        // which the quoted part stays literal.
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm"
        //绑定底部加载更多头的文字
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.e)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.g)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.f)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.c)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.b)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.a)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.d)
    }

    fun showLongToast(msg: String) {
        // Uses mActivity, which is set in onCreate, so calling either toast helper before onCreate
        // throws.
        ToastUtils.showLongToast(mActivity, msg)
    }

    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg)
    }

    //请求焦点 软键盘显示
    fun showSoftKeyboard(edit: EditText) {
        // The field is made focusable first because requestFocus does nothing on a view that
        // cannot take focus; showSoftInput then targets that focused field.
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        edit.requestFocus()
        if (imm == null) {
            imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        imm!!.showSoftInput(edit, 0)
    }

    open fun providerVMClass(): Class<VM>? = null
}
