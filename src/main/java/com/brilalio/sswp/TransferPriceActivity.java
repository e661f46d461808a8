/*
 * A menu screen with four image buttons, each opening a separate transfer or rental screen, plus a
 * back button that closes it. onClick tells the buttons apart by comparing view references saved
 * in onCreate.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.brilalio.main.R;

public class TransferPriceActivity extends Activity implements View.OnClickListener{
    private ImageView shop_tran;
    private ImageView shop_rent;
    private ImageView office_rent;
    private ImageView factory_rent;
    private ImageView trback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_price);
		trback = (ImageView)findViewById(R.id.trback);
		trback.setOnClickListener(this);
		shop_tran= (ImageView)findViewById(R.id.shop_tran);
		shop_tran.setOnClickListener(this);
		shop_rent= (ImageView)findViewById(R.id.shop_rent);
		shop_rent.setOnClickListener(this);
		office_rent= (ImageView)findViewById(R.id.office_rent);
		office_rent.setOnClickListener(this);
		factory_rent= (ImageView)findViewById(R.id.factory_rent);
		factory_rent.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.transfer_price, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		// Only the five stored views are handled; a click from any other view does nothing.
		if(v==shop_tran){
			startActivity(new Intent(this,ShopTransferActivity.class));
		}else if(v==shop_rent){
		    startActivity(new Intent(this,ShopRentActivity.class));
		}else if(v==office_rent){
			 startActivity(new Intent(this,OfficeRentalActivity.class));
		}else if(v==factory_rent){
			 startActivity(new Intent(this,PlantRentalActivity.class));
		}else if(v==trback){
			finish();
		}
	}

}
