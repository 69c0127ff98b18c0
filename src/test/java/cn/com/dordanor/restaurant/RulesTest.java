/*
 * Unit checks of three small helpers under Robolectric. The first checks that PayResult pulls 9000
 * out of an Alipay-style answer. The second checks that AmountView stays between its buy limit and
 * its stock and reports only real changes. The third checks that Utils hands back the very list
 * stored until the key is deleted, and the fallback after that.
 */
package cn.com.dordanor.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.dordanor.restaurant.utill.Utils;
import cn.com.dordanor.restaurant.view.AmountView;
import cn.com.szw.lib.myframework.utils.PayResult;

public class RulesTest extends AppTest {

    @Test
    public void payResultReadsAlipaysAnswer() {
        PayResult result = new PayResult("resultStatus={9000};memo={处理成功};result={out_trade_no=\"88\"&success=\"true\"}");
        assertEquals("9000", result.getResultStatus());
    }

    @Test
    public void amountViewKeepsBetweenTheBuyLimitAndTheStock() {
        AmountView amount = new AmountView(RuntimeEnvironment.getApplication(), null);
        final List<Integer> changes = new ArrayList<>();
        amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int value) {
                changes.add(value);
            }
        });
        amount.setAmount(1);
        // Raising the minimum to 2 lifts the count from 1 to 2 through setAmount, which calls no
        // listener, so changes stays empty.
        amount.setminBuyCount(2);
        amount.setGoods_storage(3);
        View minus = amount.getChildAt(0), plus = amount.getChildAt(2);
        // Trace: minus at 2 is refused by the minimum, the first plus gives 3 and is recorded, and
        // the second plus is refused at stock 3.
        minus.performClick();
        plus.performClick();
        plus.performClick();
        assertEquals(3, amount.getAmount());
        assertEquals(Arrays.asList(3), changes);
        // From 3, the first minus gives 2 and is recorded; the second is refused at the minimum of
        // 2.
        minus.performClick();
        minus.performClick();
        assertEquals(2, amount.getAmount());
        assertEquals(Arrays.asList(3, 2), changes);
    }

    @Test
    public void utilsKeepsAListUnderAKeyUntilDeleted() {
        List<String> choice = Arrays.asList("0-500");
        List<String> fallback = new ArrayList<>();
        Utils.setData(null, "list1", choice);
        // assertSame checks that the stored reference itself comes back, not an equal list.
        assertSame(choice, Utils.getData(null, "list1", fallback));
        Utils.delete(null, "list1", choice);
        assertSame(fallback, Utils.getData(null, "list1", fallback));
    }
}
