/*
 * Shows a searchable, sectioned list of countries and hands the chosen one back through EventBus.
 * initData loads every country into countries and copies them into items, which the adapter
 * displays. The search watcher rebuilds items from countries on each edit. The side bar scrolls to
 * the section for the letter under the finger. Tapping a row posts a FindPasswordActivityEvent
 * carrying that Country and finishes the activity.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.SearchListBinding3
import event.FindPasswordActivityEvent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import picker.Country
import picker.CountryViewHolder
import picker.LetterViewHolder
import picker.ListItem
import picker.SectionAdapter
import picker.SideBar

class PickActivity(private val layoutRes: Int = R.layout.z0): BaseActivity<SearchListBinding3>(), View.OnClickListener {

    /**
     * items is what the adapter shows and countries is the full list; filtering always rebuilds
     * items from countries, so clearing the query brings every row back.
     */
    private val items: MutableList<ListItem> by lazy { ArrayList() }

    private val countries: MutableList<Country> by lazy { ArrayList() }

    private val adapter: CountryAdapter by lazy { CountryAdapter(ArrayList()) }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        countries.clear()
        countries.addAll(Country.getAll(this, null))
        items.clear()
        items.addAll(countries)
        adapter.setData(items)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        getBindingView().recyclerView.layoutManager = layoutManager
        getBindingView().recyclerView.adapter = adapter

        getBindingView().titleText.setOnClickListener(this)
        getBindingView().backButton.setOnClickListener(this)

        getBindingView().searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The back button is hidden while the query is blank and shown as soon as it has
                // non-blank text.
                getBindingView().backButton.visibility = if (s.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // A country matches when its lowercased name contains the lowercased query, or
                // when its code's digits contain it. For example, "ger" matches "Germany" and "44"
                // matches code 44. An empty query matches every country.
                val inputText = s.toString()
                items.clear()
                for (country in countries) {
                    if (country.name.lowercase(Locale.getDefault()).contains(inputText.lowercase(Locale.getDefault()))
                        || country.code.toString().contains(inputText.lowercase(Locale.getDefault()))
                    ) {
                        items.add(country)
                    }
                }
                adapter.setData(items)
            }
        })

        getBindingView().sideBar.setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {

            override fun onLetterChanged(letter: String) {
                getBindingView().emptyText.visibility = View.VISIBLE
                getBindingView().emptyText.text = letter
                // positionOf gives -1 when no section exists for the letter; the list then stays
                // put while the letter is still displayed.
                val position = adapter.positionOf(letter)
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onTouchReleased() {
                // Releasing the side bar hides the letter overlay that onLetterChanged showed.
                getBindingView().emptyText.visibility = View.GONE
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.a0 -> {
                finish()
            }

            R.id.U0 -> {
                getBindingView().searchInput.setText("")
            }
        }
    }

    override fun network(status: Int) {

    }

    /**
     * Holders and items are cast without checks: onBindItem expects a CountryViewHolder and a
     * Country, and onBindSection expects a LetterViewHolder, matching what the two create methods
     * build.
     */
    inner class CountryAdapter(items: List<ListItem>?) : SectionAdapter<RecyclerView.ViewHolder>(items) {

        @SuppressLint("SetTextI18n")
        override fun onBindItem(holder: RecyclerView.ViewHolder, item: ListItem?, position: Int) {
            val countryHolder = holder as CountryViewHolder
            val country = item as Country
            // A leading "#" is dropped for display, so "#Foo" shows as "Foo"; the code is prefixed
            // with a plus, so 86 shows as "+86".
            countryHolder.nameText.text = if (country.name.startsWith("#")) country.name.substring(1) else country.name
            countryHolder.codeText.text = "+${country.code}"
            // The listener captures this row's Country; finish() after posting closes the picker.
            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(FindPasswordActivityEvent().apply {
                    mCountry = country
                })
                finish()
            }
        }

        override fun onBindSection(holder: RecyclerView.ViewHolder, entity: SectionAdapter.Section, position: Int) {
            val letterHolder = holder as LetterViewHolder
            letterHolder.letterText.text = entity.letter.uppercase(Locale.getDefault())
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CountryViewHolder(layoutInflater.inflate(R.layout.Q3, parent, false))
        }

        override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LetterViewHolder(layoutInflater.inflate(R.layout.w4, parent, false))
        }
    }
}
