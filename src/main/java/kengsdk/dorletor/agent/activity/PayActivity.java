/*
 * A confirmation screen for one purchase. start puts the item id, a second int, a channel key and
 * a title into the intent. The single button calls PayManager.pay(String, int) with that key and
 * the second int, then finishes.
 */
package kengsdk.dorletor.agent.activity;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class PayActivity extends Activity implements View.OnClickListener {

	public static void start(Context context, int id, int other, String payString, String title) {
		context.startActivity(new Intent(context, PayActivity.class).putExtra("id", id).putExtra("other", other)
				.putExtra("payString", payString).putExtra("title", title));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		Button confirm = new Button(this);
		// The label shows id, but the click pays with other; both read 0 when absent.
		confirm.setText("确认支付：道具 " + getIntent().getIntExtra("id", 0));
		confirm.setOnClickListener(this);
		setContentView(confirm);
	}

	@Override
	public void onClick(View view) {
		kengsdk.dorletor.pay.manager.PayManager.getInstance().pay(getIntent().getStringExtra("payString"), getIntent().getIntExtra("other", 0));
		finish();
	}
}
