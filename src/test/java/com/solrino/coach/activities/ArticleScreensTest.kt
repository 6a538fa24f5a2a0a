package com.solrino.coach.activities

import android.widget.EditText
import app.dallatra.com.R
import com.solrino.coach.course.awaitText
import com.solrino.coach.course.signInNewUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Article search finds an article by its title (a weather article here) and opens it. */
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
}
