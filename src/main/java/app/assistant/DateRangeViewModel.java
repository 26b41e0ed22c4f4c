package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeViewModel extends d0_2 {

    private final G_2<Integer> selectedIndex;

    private final G_2<Integer> page;

    private final G_2<Boolean> loading;

    private final G_2<String> minDate;

    private final G_2<String> maxDate;

    private final G_2<String> keyword;

    private final G_2<String> hint;

    public final void setSelectedIndex(int i) {
        this.selectedIndex.p(i);
    }


    /**
     * Initial values are set here so observers never read null for the keyword, page, loading flag
     * or index; hint starts with no value.
     */
    public DateRangeViewModel() throws ParseException {
        this.keyword = new G_2();
        this.page = new G_2();
        this.loading = new G_2();
        this.minDate = new G_2();
        this.maxDate = new G_2();
        this.hint = new G_2();
        this.selectedIndex = new G_2();

        this.keyword.p("");
        this.page.p(0);
        this.loading.p(false);
        this.selectedIndex.p(0);

        Calendar toDay = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device locale, so the string can be parsed
        // back with the same format.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        this.maxDate.p(dateFormat.format(toDay.getTime()));

        // The lower bound lies three months before today
        Calendar minCal = Calendar.getInstance();
        // Round-tripping through the formatted string drops the time of day, so the lower bound
        // falls at midnight.
        Date maxDate = dateFormat.parse(this.maxDate.f());
        assert (maxDate != null);

        minCal.setTime(maxDate);
        // Calendar clamps to the last valid day, so from 2024.05.31 three months back gives
        // 2024.02.29.
        minCal.add(Calendar.MONTH, -3);
        this.minDate.p(dateFormat.format(minCal.getTime()));
    }

    public final G_2<String> getMaxDate() {
        return this.maxDate;
    }

    public final G_2<Boolean> getLoading() {
        return this.loading;
    }

    public final G_2<Integer> getPage() {
        return this.page;
    }

    public final G_2<String> getMinDate() {
        return this.minDate;
    }

    public final G_2<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final G_2<String> getHint() {
        return this.hint;
    }
}
