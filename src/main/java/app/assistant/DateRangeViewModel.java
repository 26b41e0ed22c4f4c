/*
 * Holds observable state: a selected index, a page, a loading flag, a keyword, a hint and a date
 * window. The constructor seeds every value except hint, and stores the window as two strings in
 * yyyy.MM.dd form. maxDate is today and minDate is three calendar months earlier.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeViewModel extends ViewModel {

    private final MutableLiveData<Integer> selectedIndex;

    private final MutableLiveData<Integer> page;

    private final MutableLiveData<Boolean> loading;

    private final MutableLiveData<String> minDate;

    private final MutableLiveData<String> maxDate;

    private final MutableLiveData<String> keyword;

    /**
     * Unlike the other values, hint gets no value in the constructor, so getValue returns null
     * until something sets it.
     */
    private final MutableLiveData<Boolean> hint;

    public final void setSelectedIndex(int i) {
        this.selectedIndex.setValue(i);
    }


    /**
     * Declares ParseException because it parses a date string back into a Date; both bounds are
     * computed once here from the device clock.
     */
    public DateRangeViewModel() throws ParseException {
        this.keyword = new MutableLiveData();
        this.page = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.minDate = new MutableLiveData();
        this.maxDate = new MutableLiveData();
        this.hint = new MutableLiveData();
        this.selectedIndex = new MutableLiveData();

        this.keyword.setValue("");
        this.page.setValue(0);
        this.loading.setValue(false);
        this.selectedIndex.setValue(0);

        Calendar toDay = Calendar.getInstance();
        // Locale.US keeps the digits and separators the same whatever the device locale is, so
        // both strings keep one shape.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        this.maxDate.setValue(dateFormat.format(toDay.getTime()));

        // The lower bound lies three months before today
        Calendar minCal = Calendar.getInstance();
        // Parsing the formatted day back gives today at midnight, so the lower bound is derived
        // from the same day string stored as maxDate.
        Date maxDate = dateFormat.parse(this.maxDate.getValue());
        assert (maxDate != null);

        minCal.setTime(maxDate);
        // Calendar clamps the day when the target month is shorter: if today is the 31st and the
        // month three back has 30 days, minDate is that month's 30th. Going back from an early
        // month rolls into the previous year.
        minCal.add(Calendar.MONTH, -3);
        this.minDate.setValue(dateFormat.format(minCal.getTime()));
    }

    public final MutableLiveData<String> getMaxDate() {
        return this.maxDate;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Integer> getPage() {
        return this.page;
    }

    public final MutableLiveData<String> getMinDate() {
        return this.minDate;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<Boolean> getHint() {
        return this.hint;
    }
}
