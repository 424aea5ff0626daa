package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.zalrevan.ehca.DrawerItem;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.SidebarNavigationUtilsKt;
import au.com.zalrevan.ehca.databinding.ActivityMainBinding;
import au.com.zalrevan.ehca.databinding.DrawerCellBinding;
import au.com.zalrevan.ehca.databinding.DrawerDividerCellBinding;
import au.com.zalrevan.ehca.fragments.HomeFragment;
import au.com.zalrevan.ehca.fragments.LogoutDialogFragment;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.HcaLink;
import au.com.zalrevan.ehca.utils.HcaOverrideUrlLoadingWebViewClient;
import au.com.zalrevan.ehca.utils.IsExternalUrlKt;

import com.FensaLio.WebServices.Service1.VectorMenuItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in home: a drawer built from the stored sidebar items around a content frame that
 * starts with HomeFragment. Drawer items and the navToExtra and HOME_NAV_URI extras open home
 * screens in the frame; switch agency, take a tour and log out are handled here.
 */
public class MainActivity extends BaseActivity {

    public static final String CLEAR_CURRENT_EXTRA = "clearCurrent";
    public static final String NAV_TO_EXTRA = "navToExtra";
    public static final String HOME_NAV_URI = "HOME_NAV_URI";
    private static final String TITLE_KEY = "title";

    private ActivityMainBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    private final List<DrawerItem> drawerItems = new ArrayList<>();
    private CharSequence homeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        homeTitle = getTitle();

        binding.versionTag.setText("Version: " + EHCAData.getAppVersion(this));
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A sidebar entry without a URL is a section title.
        VectorMenuItem sidebar = EHCAData.getSidebarItems(this);
        if (sidebar != null) {
            for (com.FensaLio.WebServices.Service1.MenuItem item : sidebar) {
                if (item.uRL == null || item.uRL.length() == 0)
                    drawerItems.add(new DrawerItem.Divider(item.displayName));
                else
                    drawerItems.add(new DrawerItem.NavItem(item.displayName, item.iconUrl, Uri.parse(item.uRL), item.menuKey, null, null));
            }
        }
        binding.leftDrawerList.setLayoutManager(new LinearLayoutManager(this));
        binding.leftDrawerList.setAdapter(new DrawerAdapter());

        if (savedInstanceState == null) {
            showFragment(new HomeFragment(), homeTitle);
            handleIntent(getIntent());
        } else {
            setTitle(savedInstanceState.getCharSequence(TITLE_KEY));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new instance starts at home anyway, so clearCurrent only matters here.
        if (intent.getBooleanExtra(CLEAR_CURRENT_EXTRA, false))
            showFragment(new HomeFragment(), homeTitle);
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(TITLE_KEY, getTitle());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void handleIntent(Intent intent) {
        // navToExtra names a sidebar item by its key or its label.
        String navTo = intent.getStringExtra(NAV_TO_EXTRA);
        if (navTo != null) {
            for (DrawerItem item : drawerItems) {
                if (item instanceof DrawerItem.NavItem
                        && (navTo.equalsIgnoreCase(((DrawerItem.NavItem) item).getKey()) || navTo.equalsIgnoreCase(item.getLabel()))) {
                    navigate((DrawerItem.NavItem) item);
                    break;
                }
            }
        }

        String homeNavUri = intent.getStringExtra(HOME_NAV_URI);
        if (homeNavUri != null) {
            // The title comes from the sidebar item with the same URI, else from the link itself.
            String label = HcaOverrideUrlLoadingWebViewClient.pageTitleFromUrl(homeNavUri);
            for (DrawerItem item : drawerItems) {
                if (item instanceof DrawerItem.NavItem && Uri.parse(homeNavUri).equals(((DrawerItem.NavItem) item).getUri()))
                    label = item.getLabel();
            }
            openHomeScreen(HcaLink.HomeScreen.from(label, Uri.parse(homeNavUri)), label);
        }
    }

    private void navigate(DrawerItem.NavItem item) {
        Uri uri = item.getUri();
        HcaLink.HomeScreen screen = HcaLink.HomeScreen.from(item.getLabel(), uri);
        if (screen != null) {
            openHomeScreen(screen, item.getAppbarTitle());
        } else if (IsExternalUrlKt.isExternalUrl(uri)) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if ("hca".equals(uri.getScheme()) && "timesheets".equals(uri.getHost())) {
            startActivity(new Intent(this, TimesheetsActivity.class));
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(WebActivity.URL_EXTRA, uri.toString());
            startActivity(intent);
        }
        binding.drawerLayout.closeDrawers();
    }

    private void openHomeScreen(HcaLink.HomeScreen screen, CharSequence title) {
        if (screen instanceof HcaLink.HomeScreen.SwitchAgency) {
            startActivity(SelectBusinessActivity.createSwitchAgencyIntent(this));
        } else if (screen instanceof HcaLink.HomeScreen.TakeATour) {
            startActivity(new Intent(this, TutorialActivity.class));
        } else if (screen instanceof HcaLink.HomeScreen.LogOut) {
            new LogoutDialogFragment().show(getSupportFragmentManager(), "logout dialog");
        } else {
            Fragment fragment = SidebarNavigationUtilsKt.getFragmentFromHomeScreenLink(this, screen);
            if (fragment != null)
                showFragment(fragment, screen instanceof HcaLink.HomeScreen.Home ? homeTitle : title);
        }
    }

    private void showFragment(Fragment fragment, CharSequence title) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), fragment)
                .commit();
        setTitle(title);
        binding.drawerLayout.closeDrawers();
    }

    private class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Holder> {
        private static final int NAV_ITEM = 0;
        private static final int DIVIDER = 1;

        class Holder extends RecyclerView.ViewHolder {
            final ViewBinding cell;

            Holder(ViewBinding cell) {
                super(cell.getRoot());
                this.cell = cell;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return drawerItems.get(position) instanceof DrawerItem.NavItem ? NAV_ITEM : DIVIDER;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == NAV_ITEM)
                return new Holder(DrawerCellBinding.inflate(getLayoutInflater(), parent, false));
            return new Holder(DrawerDividerCellBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DrawerItem item = drawerItems.get(position);
            if (holder.cell instanceof DrawerCellBinding) {
                DrawerCellBinding cell = (DrawerCellBinding) holder.cell;
                DrawerItem.NavItem navItem = (DrawerItem.NavItem) item;
                cell.drawerCellTextView.setText(navItem.getLabel());
                cell.drawerCellIcon.setImageDrawable(null);
                if (navItem.getIcon() != null && navItem.getIcon().length() > 0)
                    Picasso.with(MainActivity.this).load(navItem.getIcon()).into(cell.drawerCellIcon);
                cell.getRoot().setOnClickListener(v -> navigate(navItem));
            } else {
                ((DrawerDividerCellBinding) holder.cell).drawerCellTextView.setText(item.getLabel());
            }
        }

        @Override
        public int getItemCount() {
            return drawerItems.size();
        }
    }
}
