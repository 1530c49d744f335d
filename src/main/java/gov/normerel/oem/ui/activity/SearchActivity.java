/*
 * Takes a keyword from the text field, through either the search button or the keyboard's search
 * key, and hands it to the result screen; no search is run here.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;

import gov.normerel.oem.R;

/**
 * Home search: the keyword goes to HomeSearchResultActivity as extra "search".
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("搜索");
        // The keyboard's search action goes through the same handler as the button; returning true
        // consumes it, while other actions return false and keep their default handling.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onTvSearchClicked();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        String keyword = etKeyword.getText().toString().trim();
        // The keyword was trimmed first, so a keyword of only spaces also stops here.
        if (Strings.isBlank(keyword)) {
            showMsg("请输入搜索内容");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("search", keyword);
        readyGo(HomeSearchResultActivity.class, bundle);
    }
}
