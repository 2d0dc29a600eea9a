/*
 * Exercises mobile recharge, package purchase and mobile banking against the stub server, with
 * member 1001 logged in and the server reset before each test. Screens are reached either as a
 * user would, through a dashboard tile and a list pick, or by an intent carrying Bangladesh
 * country extras. The helpers type into fields, click views by their exact visible label, bind
 * recycler rows through the adapter to click them, and read or accept the confirmation dialog.
 * After a payment, the test reopens the screen and waits for the balance line, which checks the
 * deduction, e.g. 500.0 − 97.5 = 402.5.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.awaitScreen;
import static com.ixdelin.spc_world.TestSupport.idleUntil;
import static com.ixdelin.spc_world.TestSupport.open;
import static com.ixdelin.spc_world.TestSupport.screen;
import static com.ixdelin.spc_world.TestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.activity.BdMobileBankingActivity;
import com.ixdelin.spc_world.activity.MainActivity;
import com.ixdelin.spc_world.activity.MobileBankingActivity;
import com.ixdelin.spc_world.activity.MobilePakageDetailsActivity;
import com.ixdelin.spc_world.activity.MobileTopupActivity;
import com.ixdelin.spc_world.activity.PakageBuyActivity;
import com.ixdelin.spc_world.activity.TopUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

/** Mobile recharge, internet packages and mobile banking, paid from the member's recharge wallet (500.0). */
@RunWith(RobolectricTestRunner.class)
public class TopupTest {

    /** The phone's contacts as the picker's provider gives them: contact 7 with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Answers by path only. A path under /contacts yields contact 7 with a phone number
         * flagged; any other path, the phone-number lookup, yields one number in international
         * form.
         */
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c;
            if (uri.getPath().startsWith("/contacts")) {
                c = new MatrixCursor(new String[]{"_id", "has_phone_number", "display_name"});
                c.addRow(new Object[]{"7", "1", "Karim"});
            } else {
                c = new MatrixCursor(new String[]{"data1"});
                // The raw number has a country prefix, a space and a dash; the recharge test
                // expects the screen to show it as 01812345678.
                c.addRow(new Object[]{"+880 1812-345678"});
            }
            return c;
        }

        /**
         * Returning true lets the provider be set up; the write methods do nothing and answer null
         * or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the message the screen set with setError on that field, or null when it set none.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Clicks the view showing that text (buttons whose click handler the layout names). */
    private static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so
        // "Recharge" also matches a "Mobile Recharge" text.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only views showing exactly the label; if none is left, the next line throws
        // IndexOutOfBoundsException.
        found.removeIf(v -> !label.equals(text(v)));
        found.get(0).performClick();
    }

    /** Binds the list's rows as the list does and clicks the one showing that text. */
    private static void clickRow(RecyclerView list, int textId, String label) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // A fresh holder is created and bound for each position through the adapter, so every
            // position is checked, not just rows attached to the list; the click reaches whatever
            // listener binding set on itemView.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            if (label.equals(text(row.itemView.findViewById(textId)))) {
                row.itemView.performClick();
                return;
            }
        }
        // Fails the test when no bound row shows the label in the given text view.
        throw new AssertionError("no row " + label);
    }

    private static <T extends Activity> T tile(String title) throws Exception {
        // The "others" extra picks the dashboard's tile set in which the recharge and package
        // tiles are looked up.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "others"));
        clickRow(main.findViewById(R.id.dashBoardRecycler), R.id.dashItemTitle, title);
        return open(awaitScreen(main));
    }

    private static <T extends Activity> T pick(Activity list, int listId, int position) throws Exception {
        ((ListView) list.findViewById(listId)).performItemClick(null, position, position);
        return open(awaitScreen(list));
    }

    private static TopUpActivity bangladeshTopUp(String balance) throws Exception {
        TopUpActivity top = open(new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class)
                .putExtra("country", "Bangladesh").putExtra("countryCode", "BD"));
        // The balance appears only after the server replies, so the helper waits until the exact
        // balance text is visible.
        idleUntil(() -> screen(top).contains("Your current balance: " + balance));
        return top;
    }

    /** Waits for the confirmation and returns its text; confirms it when asked and returns the reply's toast. */
    private static String confirm(boolean send) throws Exception {
        // Waits for a dialog that has the confirm button, so an earlier dialog without it is not
        // taken.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cofirmTopup) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        if (!send) {
            // Returns the rate line and leaves the dialog open, so a following confirm(true) finds
            // and confirms the same dialog.
            return text(popup.findViewById(R.id.rateTxt));
        }
        // Clears earlier toasts so a stale one is not read as the server's reply.
        ShadowToast.reset();
        popup.findViewById(R.id.cofirmTopup).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rechargeFromTileToAContactsNumberLowersTheBalance() throws Exception {
        TopUpActivity top = pick(tile("Mobile Recharge"), R.id.topupCountryList, 0);
        // Waits for both the balance and the limit line before acting on the screen.
        idleUntil(() -> screen(top).contains("Your current balance: 500.0") && screen(top).contains("Your total limit is 5000"));

        // Registers the fake contacts under the contacts authority, so the picked contact URI is
        // answered by Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        click(top, "Contacts");
        // The Contacts button starts a pick for result; the test answers it with contact 7's URI,
        // as the system picker would.
        Intent picker = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(top).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("01812345678", text(top.findViewById(R.id.mobile_numberEt)));
        // The operator is filled in from the picked number without the user choosing it.
        assertEquals("Robi", text(top.findViewById(R.id.mobile_operator)));

        type(top, R.id.topup_amountEt, "100");
        click(top, "Postpaid");
        type(top, R.id.topup_pin, "rahim123");
        click(top, "Recharge");
        // Worked example: 100 with a 2.5 commission gives 100 − 2.5 = 97.5 deducted.
        assertEquals("97.5 ৳ will deduct from your account with 2.5 ৳ commission!", confirm(false));
        assertEquals("Recharge of 100 to 01812345678 is requested.", confirm(true));

        // After the reply the recharge screen starts another screen; opening it and picking the
        // first country again reopens recharge with a fresh balance.
        TopUpActivity again = pick(open(awaitScreen(top)), R.id.topupCountryList, 0);
        idleUntil(() -> screen(again).contains("Your current balance: 402.5"));
    }

    @Test
    public void oneDigitAmountIsSentAsTyped() throws Exception {
        TopUpActivity top = bangladeshTopUp("500.0");
        type(top, R.id.mobile_numberEt, "01712345678");
        type(top, R.id.topup_pin, "rahim123");
        type(top, R.id.topup_amountEt, "20");
        click(top, "Recharge");
        // A valid amount without an operator chosen is refused by a toast before any dialog.
        assertEquals("Select type of operator!", ShadowToast.getTextOfLatestToast());

        // A single digit, 8, is above the 5 minimum and must reach the request unchanged.
        type(top, R.id.topup_amountEt, "8");
        click(top, "Prepaid");
        click(top, "Recharge");
        assertEquals("Recharge of 8 to 01712345678 is requested.", confirm(true));
    }

    @Test
    public void rechargeWithAFractionalDeductionIsConfirmedOnAPhoneWithADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // German uses a decimal comma; the confirmation must still read 97.5 and 2.5 with points.
        Locale.setDefault(Locale.GERMANY);
        try {
            TopUpActivity top = bangladeshTopUp("500.0");
            type(top, R.id.mobile_numberEt, "01812345678");
            type(top, R.id.topup_amountEt, "100");
            click(top, "Prepaid");
            type(top, R.id.topup_pin, "rahim123");
            click(top, "Recharge");
            assertEquals("97.5 ৳ will deduct from your account with 2.5 ৳ commission!", confirm(false));
        } finally {
            // Restores the default locale even on failure, so later tests run in their usual
            // locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void rechargeRefusesEmptyNumberAmountsOutsideLimitsWrongPasswordAndOverBalance() throws Exception {
        TopUpActivity top = bangladeshTopUp("500.0");
        click(top, "Prepaid");
        type(top, R.id.topup_pin, "rahim123");
        type(top, R.id.topup_amountEt, "100");
        click(top, "Recharge");
        // An empty number is refused on the number field, even with the amount and password
        // filled.
        assertEquals("Invalid Number", error(top, R.id.mobile_numberEt));

        type(top, R.id.mobile_numberEt, "01712345678");
        type(top, R.id.topup_amountEt, "2000");
        click(top, "Recharge");
        assertEquals("Max amount 1000", error(top, R.id.topup_amountEt));
        type(top, R.id.topup_amountEt, "");
        click(top, "Recharge");
        // An empty amount gets the minimum error, as an amount below 5 would.
        assertEquals("Min amount 5", error(top, R.id.topup_amountEt));

        type(top, R.id.topup_amountEt, "100");
        type(top, R.id.topup_pin, "wrong");
        click(top, "Recharge");
        // A wrong password passes the screen's checks and is refused by the server's reply, shown
        // as a toast.
        assertEquals("Error! Wrong password!", confirm(true));
        type(top, R.id.topup_amountEt, "600");
        type(top, R.id.topup_pin, "rahim123");
        click(top, "Recharge");
        // 600 exceeds the 500.0 balance; the refusal comes only after confirming.
        assertEquals("Error! You have not enough balance!", confirm(true));
        // No screen is started after any refusal, and the reopened screen must still show 500.0.
        assertNull(startedScreen(top));
        bangladeshTopUp("500.0");
    }

    @Test
    public void packageFromTileIsBoughtForANumber() throws Exception {
        MobilePakageDetailsActivity details = pick(tile("Mobile Packages"), R.id.operatorList, 0);
        RecyclerView grid = details.findViewById(R.id.recycler_view_list);
        idleUntil(() -> grid.getAdapter() != null);
        // The first operator has two packages in the server's data.
        assertEquals(2, grid.getAdapter().getItemCount());
        clickRow(grid, R.id.details_data_adapter, "1 GB / 7 days");

        PakageBuyActivity buy = open(awaitScreen(details));
        idleUntil(() -> screen(buy).contains("Your current balance: 500.0"));
        // The chosen package's price fills the amount field.
        assertEquals("98", text(buy.findViewById(R.id.topup_amountEt)));
        type(buy, R.id.mobile_numberEt, "01712345678");
        click(buy, "Prepaid");
        type(buy, R.id.topup_pin, "rahim123");
        click(buy, "Recharge");
        // Worked example: 98 with 1.96 commission (2 %) gives 98 − 1.96 = 96.04; the balance then
        // falls from 500.0 to 403.96.
        assertEquals("96.04 ৳ will deduct from your account with 1.96 ৳ commission!", confirm(false));
        assertEquals("Recharge of 98 to 01712345678 is requested.", confirm(true));
        // A successful purchase finishes the buy screen.
        assertTrue(buy.isFinishing());
        bangladeshTopUp("403.96");
    }

    @Test
    public void mobileBankingSendFromCountryPickLowersTheBalance() throws Exception {
        MobileBankingActivity countries = open(new Intent(RuntimeEnvironment.getApplication(), MobileBankingActivity.class));
        BdMobileBankingActivity bank = pick(countries, R.id.bankingCountryList, 0);
        idleUntil(() -> screen(bank).contains("Your current balance: 500.0"));

        ((Spinner) bank.findViewById(R.id.payment_method_spinner)).setSelection(2);
        type(bank, R.id.receiver_name_another, "Karim");
        type(bank, R.id.account_name_another, "01812345678");
        type(bank, R.id.amount_another, "260");
        type(bank, R.id.passwordBd, "rahim123");
        click(bank, "Send");
        // Worked example: 260 plus a 4.68 charge is 264.68, and 500.0 − 264.68 = 235.32.
        assertEquals("264.68 ৳ will deduct from your account with 4.68 ৳ charge!", confirm(false));
        assertEquals("Send of 260 to 01812345678 is requested.", confirm(true));

        BdMobileBankingActivity again = pick(open(awaitScreen(bank)), R.id.bankingCountryList, 0);
        idleUntil(() -> screen(again).contains("Your current balance: 235.32"));
    }

    @Test
    public void mobileBankingWithoutAWalletValueRefusesTheSendInsteadOfCrashing() throws Exception {
        // Removes the wallet value from member 1001's account record; server() resets the data
        // first, so only this test sees the change.
        TestSupport.server().find("topup_accounts", "member_id", "1001").remove("wallet");
        BdMobileBankingActivity bank = open(new Intent(RuntimeEnvironment.getApplication(), BdMobileBankingActivity.class)
                .putExtra("country", "Bangladesh").putExtra("countryCode", "BD"));
        // With no wallet value the screen shows the literal text null as the balance.
        idleUntil(() -> screen(bank).contains("Your current balance: null"));
        ((Spinner) bank.findViewById(R.id.payment_method_spinner)).setSelection(2);
        type(bank, R.id.account_name_another, "01812345678");
        type(bank, R.id.amount_another, "260");
        type(bank, R.id.passwordBd, "rahim123");
        click(bank, "Send");
        // The send is refused with a toast, not attempted, when no balance is known.
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
        // The amount check then rejects a fractional amount such as 260.5.
        type(bank, R.id.amount_another, "260.5");
        click(bank, "Send");
        assertEquals("Enter your amount!", error(bank, R.id.amount_another));
    }
}
