package d.l.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.hjq.base UI library's fragment pager adapter under its obfuscated name
 * d.l.b.k_2: a FragmentPagerAdapter over a list of fragments with optional page titles.
 */
public class k_2<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public k_2(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public k_2(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public k_2(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** Adds a page. */
    public void a(F fragment) {
        a(fragment, null);
    }

    /** Adds a page with its title. */
    public void a(F fragment, @Nullable CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
