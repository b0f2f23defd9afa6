// Stand-in for the country picker's OnCountryPickerListener (com.github.mukeshsolanki:country-picker-android).
package com.mukesh.countrypicker.listeners;

import com.mukesh.countrypicker.Country;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
