package com.solrino.coach.activities

import android.widget.EditText
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.awaitText
import com.solrino.coach.course.signInNewUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Article search finds an article by its title (a weather article here) and opens it; a search that finds none says so; an
 * opened article leaves the user's font scale as it was. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest {

    @Test
    fun searchFindsAnArticleAndOpensIt() {
        signInNewUser("1374000")
        val search = Robolectric.buildActivity(SearchArticleActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_query).setText("高温")
        search.findViewById<android.view.View>(R.id.tv_search).performClick()
        awaitText(search, "高温天气行车提示")
        search.findViewById<android.view.View>(R.id.root_article).performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, opened.component!!.className)
        awaitText(Robolectric.buildActivity(ArticleActivity::class.java, opened).setup().get(), "高温天气行车提示")
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        signInNewUser("1374001")
        val search = Robolectric.buildActivity(SearchArticleActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_query).setText("没有这样的文章")
        Taps.tap(search.findViewById(R.id.tv_search))
        // the status view is inflated when it first shows
        awaitThat { search.findViewById<TextView>(R.id.iv_status_text)?.let { it.isShown && it.width > 0 } == true }
        assertEquals("暂无数据", search.findViewById<TextView>(R.id.iv_status_text).text.toString())
    }

    @Test
    fun openingAnArticleKeepsTheUsersFontScale() {
        RuntimeEnvironment.setFontScale(1.1f)
        val metrics = Robolectric.buildActivity(ArticleActivity::class.java).setup().get().resources.displayMetrics
        // the cover's size is taken from the screen width; sp text still follows the larger font
        assertEquals(metrics.density * 1.1f, metrics.scaledDensity, 0.001f)
    }
}
