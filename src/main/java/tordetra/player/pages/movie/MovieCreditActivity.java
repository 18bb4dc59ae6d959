package tordetra.player.pages.movie;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.lists.CreditAdapter;
import credits.CreditNavigator;
import tordetra.player.models.MovieCreditModel;

/**
 * A film's credits: the shown credit above a row of credit cards. Started with the credits (a
 * serializable list of MovieCreditModel) in the "credits" extra; it first shows the credit at
 * currentIndex, which the starter sets.
 */
public class MovieCreditActivity extends FragmentActivity {
    public static int currentIndex;
    public List credits;
    public TextView creditText;
    public RecyclerView creditList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.credits = (List) getIntent().getSerializableExtra("credits");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.creditText = new TextView(this);
        this.creditText.setTextSize(24);
        this.creditList = new RecyclerView(this);
        this.creditList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.creditList.setAdapter(new CreditAdapter(this.credits, new CreditNavigator(this)));
        root.addView(this.creditText);
        root.addView(this.creditList);
        setContentView(root);
        showCredit((MovieCreditModel) this.credits.get(currentIndex));
    }

    /** Shows the credit and makes it the current one. */
    public void showCredit(MovieCreditModel credit) {
        currentIndex = this.credits.indexOf(credit);
        this.creditText.setText(credit.getName());
    }
}
