/*
 * Lets the user enter a base salary and three pay multipliers, derives the normal hourly rate and
 * the overtime, weekend and holiday hourly pay from them, and saves the result through
 * SalaryConfig. Text watchers recompute the derived fields as the inputs change: the base watcher
 * redoes every derived field, while each multiplier watcher redoes only its own. The canBack extra
 * decides whether saved values are loaded first and where the user goes after saving. salarySet
 * validates the fields through checking, which copies them into salaryModel before the save.
 */
package com.draviren.diary.lten.activity

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.draviren.diary.lten.MainActivity
import com.draviren.diary.lten.R
import com.draviren.diary.lten.ad.AdActivity
import com.draviren.diary.lten.config.SalaryConfig
import com.draviren.diary.lten.entity.SalaryModel
import com.draviren.diary.lten.view.TextChangedListener
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_salary_set.*
import org.jetbrains.anko.startActivity

class SalarySetActivity : AdActivity() {

    /**
     * Assigned in both branches of init, so it exists before checking writes into it; with canBack
     * it is the saved model, otherwise a new one.
     */
    private lateinit var salaryModel: SalaryModel
    /**
     * Read from the canBack extra, default false; true loads saved values and shows a back button,
     * false makes saving continue to MainActivity.
     */
    private var canBack: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_salary_set
    }

    override fun init() {
        topBar.setTitle("薪资设置")

        canBack = intent.getBooleanExtra("canBack", canBack)
        if (canBack) {
            topBar.addLeftBackImageButton().setOnClickListener { finish() }
            salaryModel = SalaryConfig.find(this)
            // Fields are filled before the watchers below are registered, so loading saved values
            // does not trigger a recalculation.
            showInfo()
        } else {
            salaryModel = SalaryModel()
        }

        et_salary_base.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                // Empty text, a zero or negative base, or text that does not parse, such as ".",
                // all clear the derived fields instead of computing them.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        val base = s.toString().toFloat()
                        if (base > 0) {
                            calc(base)
                        } else {
                            clear()
                        }
                    } catch (e: Exception) {
                        clear()
                    }

                } else {
                    clear()
                }
            }
        })
        // Each multiplier field recomputes only its own derived pay, using the current base.
        et_salary_overtimeHourlyPay_.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                calcNum(s, et_salary_overtimeHourlyPay)
            }
        })
        et_salary_weekendHourlyPay_.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                calcNum(s, et_salary_weekendHourlyPay)
            }
        })
        et_salary_holidayHourlyPay_.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                calcNum(s, et_salary_holidayHourlyPay)
            }
        })
    }

    private fun showInfo() {
        et_salary_base.setText(salaryModel.base.toString())
        et_salary_normalHourlyRate.setText(salaryModel.normalHourlyRate.toString())
        et_salary_overtimeHourlyPay_.setText(salaryModel.overtimeHourlyPay_.toString())
        et_salary_overtimeHourlyPay.setText(salaryModel.overtimeHourlyPay.toString())
        et_salary_weekendHourlyPay_.setText(salaryModel.weekendHourlyPay_.toString())
        et_salary_weekendHourlyPay.setText(salaryModel.weekendHourlyPay.toString())
        et_salary_holidayHourlyPay_.setText(salaryModel.holidayHourlyPay_.toString())
        et_salary_holidayHourlyPay.setText(salaryModel.holidayHourlyPay.toString())
    }

    /**
     * Clears only the four derived fields; the base and the multipliers the user typed stay.
     */
    private fun clear() {
        et_salary_normalHourlyRate.setText("")
        et_salary_overtimeHourlyPay.setText("")
        et_salary_weekendHourlyPay.setText("")
        et_salary_holidayHourlyPay.setText("")
    }

    private fun calc(baseSalary: Float) {
        // 正班时薪：底薪 / 21.75 天 / 8 小时
        val normalWage = baseSalary / 21.75 / 8
        // Rounds the rate for display only; the products below use the unrounded value. Example:
        // base 3000 gives 3000 / 21.75 / 8 ≈ 17.2414, shown as 17.24, and a multiplier of 1.5
        // gives 25.862..., shown as 25.86.
        val b = BigDecimal(normalWage).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        et_salary_normalHourlyRate.setText(b.toString())

        // An empty or non-numeric multiplier makes toFloat throw here; the base watcher catches it
        // and clears all four derived fields, including the rate just set.
        calcNum(normalWage, et_salary_overtimeHourlyPay_.text.toString().toFloat(), et_salary_overtimeHourlyPay)
        calcNum(normalWage, et_salary_weekendHourlyPay_.text.toString().toFloat(), et_salary_weekendHourlyPay)
        calcNum(normalWage, et_salary_holidayHourlyPay_.text.toString().toFloat(), et_salary_holidayHourlyPay)
    }

    /**
     * Writes normal × item rounded half-up to two decimals; an item of zero or less leaves the
     * field's current text unchanged. Example: 20.0 × 1.5 writes 30.0.
     */
    private fun calcNum(normal: Double, item: Float, view: EditText) {
        if (item > 0) {
            val money = normal * item
            val b = BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            view.setText(b.toString())
        }
    }

    /**
     * Empty multiplier text returns early and leaves the derived field as it was; an unparsable
     * base or multiplier is caught and only logged, also leaving it unchanged, and a base of zero
     * or less does nothing.
     */
    private fun calcNum(s: Editable?, view: EditText) {
        if (TextUtils.isEmpty(s.toString())) {
            return
        }
        try {
            val base = et_salary_base.text.toString().toFloat()
            if (base > 0) {
                val num = s.toString().toFloat()
                if (num > 0) {
                    calcNum(base / 21.75 / 8, num, view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves only when every field passes checking; without canBack it then opens MainActivity, and
     * in both cases this screen finishes.
     */
    fun salarySet(v: View) {
        if (checking()) {
            SalaryConfig.save(this, salaryModel)
            Toast.makeText(this, "已保存设置！", Toast.LENGTH_LONG).show()
            if (!canBack) {
                startActivity<MainActivity>()
            }
            finish()
        }
    }

    /**
     * Copies the fields into salaryModel in screen order and stops with a prompt at the first
     * one that is empty or not a number, such as ".". Fields before it are already written to the
     * model, but nothing is saved.
     */
    private fun checking(): Boolean {
        // Set on the model before any field is checked, so it stays set even when a check fails.
        salaryModel.pattern = 1
        val base = et_salary_base.text.toString()
        if (base.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置底薪！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.base = base.toFloat()
        val normalHourlyRate = et_salary_normalHourlyRate.text.toString()
        if (normalHourlyRate.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置正班时薪！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.normalHourlyRate = normalHourlyRate.toFloat()
        val overtimeHourlyPay_ = et_salary_overtimeHourlyPay_.text.toString()
        if (overtimeHourlyPay_.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置加班时薪倍数！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.overtimeHourlyPay_ = overtimeHourlyPay_.toFloat()
        val overtimeHourlyPay = et_salary_overtimeHourlyPay.text.toString()
        if (overtimeHourlyPay.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置加班时薪！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.overtimeHourlyPay = overtimeHourlyPay.toFloat()
        val weekendHourlyPay_ = et_salary_weekendHourlyPay_.text.toString()
        if (weekendHourlyPay_.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置周末时薪倍数！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.weekendHourlyPay_ = weekendHourlyPay_.toFloat()
        val weekendHourlyPay = et_salary_weekendHourlyPay.text.toString()
        if (weekendHourlyPay.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置周末时薪！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.weekendHourlyPay = weekendHourlyPay.toFloat()
        val holidayHourlyPay_ = et_salary_holidayHourlyPay_.text.toString()
        if (holidayHourlyPay_.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置节假时薪倍数！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.holidayHourlyPay_ = holidayHourlyPay_.toFloat()
        val holidayHourlyPay = et_salary_holidayHourlyPay.text.toString()
        if (holidayHourlyPay.toFloatOrNull() == null) {
            Toast.makeText(this, "请设置节假时薪！", Toast.LENGTH_LONG).show()
            return false
        }
        salaryModel.holidayHourlyPay = holidayHourlyPay.toFloat()
        return true
    }
}
