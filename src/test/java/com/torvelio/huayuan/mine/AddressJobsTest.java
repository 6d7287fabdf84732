/*
 * Robolectric tests cover the delivery-address screens while logged in, from listing and adding to
 * setting a default, editing and deleting. Add and edit screens are started for a result that
 * Robolectric does not pass back, so each test delivers the child's result code and intent to the
 * list itself. The list's rows are read after a forced layout. The final state is checked both on
 * screen and in the address rows the server stored, and a second test checks the add form's
 * validation messages.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;

import mallserver.MallServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The delivery addresses (list, add, set default, edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * The server is kept from startApp so the tests can read the rows it stored.
     */
    private MallServer server;

    @Before
    public void startServer() {
        server = startApp();
        logIn("13800138000", "123456");
    }

    @Test
    public void addSetDefaultEditAndDeleteAnAddress() {
        MineManageAddressActivity list = Robolectric.setupActivity(MineManageAddressActivity.class);
        // Two addresses exist at the start, and the first one is marked default.
        waitUntil(() -> rows(list) == 2);
        assertEquals("广东省广州市天河区花城大道1号", text(row(list, 0), R.id.item_address_tv_address));
        assertEquals("默认地址", text(row(list, 0), R.id.item_address_management_cb_checkbox));

        tap(list, R.id.manageaddress_tv_tjxdz);
        // The request is peeked, not taken, so it can be answered once the add screen has
        // finished.
        ShadowActivity.IntentForResult request = shadowOf(list).peekNextStartedActivityForResult();
        AddAddressActivity add = next(list);
        type(add, R.id.add_address_et_shr, "小李");
        type(add, R.id.add_address_et_lxdh, "13712345678");
        type(add, R.id.add_address_et_shdz, "体育西路5号");
        // Wheel positions 2, 0 and 1 must give the region text checked next.
        pickRegion(add, R.id.add_address_lr_xzdq, 2, 0, 1);
        assertEquals("广东省广州市越秀区", text(add.getWindow().getDecorView(), R.id.add_address_tv_szdq));
        tap(add, R.id.add_address_tv_bc);
        waitUntil(add::isFinishing);
        shadowOf(list).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> rows(list) == 3);
        assertEquals("小李", text(row(list, 2), R.id.item_address_tv_name));
        assertEquals("设为默认", text(row(list, 2), R.id.item_address_management_cb_checkbox));

        // Clicking the checkbox of the new row makes it the default, and the old default row must
        // then lose the mark.
        assertTrue(row(list, 2).findViewById(R.id.item_address_management_cb_checkbox).performClick());
        waitForToast("设置默认地址成功");
        waitUntil(() -> "默认地址".equals(text(row(list, 2), R.id.item_address_management_cb_checkbox)));
        assertEquals("设为默认", text(row(list, 0), R.id.item_address_management_cb_checkbox));

        assertTrue(row(list, 2).findViewById(R.id.item_address_tv_bj).performClick());
        // A new request is peeked for the edit screen and answered in the same way.
        request = shadowOf(list).peekNextStartedActivityForResult();
        AmendAddressActivity edit = next(list);
        assertEquals("体育西路5号", text(edit.getWindow().getDecorView(), R.id.amend_address_et_shdz));
        type(edit, R.id.amend_address_et_shdz, "体育西路6号");
        tap(edit, R.id.amend_address_tv_bc);
        waitUntil(edit::isFinishing);
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitUntil(() -> rows(list) == 3 && text(row(list, 2), R.id.item_address_tv_address).endsWith("体育西路6号"));

        assertTrue(row(list, 0).findViewById(R.id.item_address_tv_sc).performClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.commdialog_tv_accpet).performClick());
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 2);
        // The rows of user 1 are joined as address, default flag and a space. The deleted row was
        // the old default, so only the new address remains default.
        StringBuilder mine = new StringBuilder();
        for (JsonElement a : server.rows("addresses")) {
            JsonObject row = a.getAsJsonObject();
            if (row.get("user_id").getAsString().equals("1")) {
                mine.append(row.get("address").getAsString()).append(row.get("default").getAsString()).append(' ');
            }
        }
        assertEquals("建国路8号0 体育西路6号1 ", mine.toString());
    }

    @Test
    public void addRefusesEmptyFieldsAndABadPhone() {
        AddAddressActivity add = Robolectric.setupActivity(AddAddressActivity.class);
        // Each tap shows one toast, for the receiver, then the region, then the phone, so each
        // field is filled only after its error has been seen.
        tap(add, R.id.add_address_tv_bc);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_address_et_shr, "小李");
        tap(add, R.id.add_address_tv_bc);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        pickRegion(add, R.id.add_address_lr_xzdq, 0, 0, 0);
        type(add, R.id.add_address_et_lxdh, "12345");
        type(add, R.id.add_address_et_shdz, "建国路9号");
        tap(add, R.id.add_address_tv_bc);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing was saved, so the server still holds three address rows in all.
        assertEquals(3, server.rows("addresses").size());
    }

    /** Opens the region picker and confirms the province, city and district at these places. */
    private static void pickRegion(Activity screen, int opener, int province, int city, int district) {
        tap(screen, opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.pickerview_options_wheel1)).setValue(province);
        ((NumberPicker) picker.findViewById(R.id.pickerview_options_wheel2)).setValue(city);
        ((NumberPicker) picker.findViewById(R.id.pickerview_options_wheel3)).setValue(district);
        // The assertion fails if the confirm button has no click listener.
        assertTrue(picker.findViewById(R.id.pickerview_options_tv_submit).performClick());
    }

    private static int rows(Activity list) {
        ListView view = list.findViewById(R.id.manageaddress_list);
        // A hidden list counts as zero rows, so waiting for a count also waits for the list to be
        // shown.
        return view.getVisibility() == View.VISIBLE ? view.getAdapter().getCount() : 0;
    }

    private static View row(Activity list, int i) {
        ListView view = list.findViewById(R.id.manageaddress_list);
        // Measuring and laying out at a fixed size attaches the row views, so getChildAt can
        // return them. An index past the laid-out rows gives null.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 4000);
        return view.getChildAt(i);
    }
}
