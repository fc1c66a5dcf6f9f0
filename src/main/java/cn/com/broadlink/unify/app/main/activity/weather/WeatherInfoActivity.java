/*
 * Builds the whole weather view in code inside the title layout's body frame. It uses only values
 * passed in the starting intent and makes no data call of its own.
 */
package cn.com.broadlink.unify.app.main.activity.weather;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * The weather of the family's location, as the home card read it: icon, name, temperature (in the
 * user's unit) and humidity, from the extras INTENT_WEATHER_ICON, INTENT_WEATHER_NAME, INTENT_TEMP
 * (Celsius) and INTENT_HUM.
 */
public class WeatherInfoActivity extends TitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackBlackVisible();
        String name = getIntent().getStringExtra("INTENT_WEATHER_NAME");
        // Missing extras read as 0, so the screen then shows 0 degrees and 0 humidity.
        int temp = getIntent().getIntExtra("INTENT_TEMP", 0);
        int hum = getIntent().getIntExtra("INTENT_HUM", 0);
        setTitle(name);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(this);
        // With no icon extra, the sunny icon is shown.
        icon.setImageResource(getIntent().getIntExtra("INTENT_WEATHER_ICON", R.mipmap.icon_sunnyday));
        content.addView(icon);
        TextView weather = new TextView(this);
        weather.setText(name);
        content.addView(weather);
        TextView detail = new TextView(this);
        // The same texts and conversion as the home card.
        detail.setText(AppUserTempUnit.INSTANCE.tempUnitIsF()
                ? BLMultiResourceFactory.text(R.string.common_weather_show_fahrenheit, temp * 9 / 5 + 32, hum)
                : BLMultiResourceFactory.text(R.string.common_weather_show, temp, hum));
        content.addView(detail);
        ((FrameLayout) findViewById(R.id.body)).addView(content);
    }
}
