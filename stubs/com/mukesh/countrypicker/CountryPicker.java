// Stand-in for the country picker's CountryPicker (com.github.mukeshsolanki:country-picker-android): a list of countries with their dial codes, picked in a dialog.
package com.mukesh.countrypicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    /**
     * These 44 entries are all the countries offered, where the real picker lists nearly every
     * country.
     */
    private static final String[][] DIAL_CODES = {
            {"AE", "+971"}, {"AU", "+61"}, {"BD", "+880"}, {"BH", "+973"}, {"BR", "+55"}, {"CA", "+1"},
            {"CH", "+41"}, {"CN", "+86"}, {"DE", "+49"}, {"DK", "+45"}, {"EG", "+20"}, {"ES", "+34"},
            {"FR", "+33"}, {"GB", "+44"}, {"HK", "+852"}, {"ID", "+62"}, {"IE", "+353"}, {"IN", "+91"},
            {"IT", "+39"}, {"JP", "+81"}, {"KE", "+254"}, {"KR", "+82"}, {"KW", "+965"}, {"LK", "+94"},
            {"MU", "+230"}, {"MV", "+960"}, {"MX", "+52"}, {"MY", "+60"}, {"NG", "+234"}, {"NL", "+31"},
            {"NO", "+47"}, {"NP", "+977"}, {"NZ", "+64"}, {"OM", "+968"}, {"PH", "+63"}, {"PK", "+92"},
            {"QA", "+974"}, {"RU", "+7"}, {"SA", "+966"}, {"SE", "+46"}, {"SG", "+65"}, {"TH", "+66"},
            {"US", "+1"}, {"ZA", "+27"},
    };

    private final OnCountryPickerListener listener;
    private final List<Country> countries = new ArrayList<>();

    private CountryPicker(Builder builder) {
        this.listener = builder.listener;
        // names in the language of the context's configuration
        Locale language = ConfigurationCompat.getLocales(builder.context.getResources().getConfiguration()).get(0);
        for (String[] entry : DIAL_CODES) {
            String name = new Locale("", entry[0]).getDisplayCountry(language);
            // Every country shares one placeholder flag instead of its own image.
            countries.add(new Country(entry[0], name, entry[1], R.drawable.flag_placeholder));
        }
        Collections.sort(countries, Comparator.comparing(Country::getName));
    }

    /**
     * The country of the locale, or null when the list has none for it.
     */
    public Country getCountryByLocale(Locale locale) {
        for (Country country : countries) {
            if (country.getCode().equalsIgnoreCase(locale.getCountry())) {
                return country;
            }
        }
        return null;
    }

    public void showDialog(AppCompatActivity activity) {
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
        }
        // A plain list with no search box, while the real picker's dialog lets the user search.
        new AlertDialog.Builder(activity)
                .setTitle("Select country")
                .setItems(labels, (dialog, which) -> listener.onSelectCountry(countries.get(which)))
                .show();
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
