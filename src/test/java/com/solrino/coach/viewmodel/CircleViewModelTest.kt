package com.solrino.coach.viewmodel

import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import cn.evvitra.ad.inland.ja.TripContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two users on the server stand-in: A's first invite code makes A's circle, B joins with it. */
@RunWith(RobolectricTestRunner::class)
class CircleViewModelTest {
    companion object {
        var users = 1000
    }

    private val model by lazy { CircleViewModel() }
    private lateinit var owner: String
    private lateinit var member: String

    @Before
    fun users() {
        StubServer.start()
        TripContext.INSTANCE.setEnv("local")
        owner = StubServer.login("1380000" + ++users)
        member = StubServer.login("1390000" + users)
    }

    private fun inviteCode(): String {
        TripContext.INSTANCE.setToken(owner)
        model.genInviteCode()
        return awaitEvent(model.inviteCodeModel.flow)!!
    }

    private fun join(code: String): Boolean {
        TripContext.INSTANCE.setToken(member)
        model.joinCircle(code)
        return awaitEvent(model.joinCircleModel.flow)
    }

    private fun ownersMembers(): List<com.gyf.cactus.core.net.driving.bean.CircleMember> {
        TripContext.INSTANCE.setToken(owner)
        model.requestCircleMember()
        return awaitEvent(model.circleMemberModel.flow)?.circleMembers.orEmpty()
    }

    @Test
    fun joinsWithTheCodeOnly() {
        val code = inviteCode()
        assertFalse(join(if (code == "000000") "111111" else "000000"))
        assertTrue(join(code))
        assertEquals(2, ownersMembers().size)
    }

    @Test
    fun ownerRemovesAMemberAndAMemberExits() {
        assertTrue(join(inviteCode()))
        val joined = ownersMembers().single { it.userId != it.createUserId }
        model.removeMember(joined.userId)
        assertTrue(awaitEvent(model.removeMemberModel.flow))
        assertEquals(1, ownersMembers().size)

        assertTrue(join(inviteCode()))
        model.exitCircle()
        assertTrue(awaitEvent(model.exitCircleModel.flow))
        assertEquals(1, ownersMembers().size)
    }

    @Test
    fun onlyTheOwnerDisbands() {
        assertTrue(join(inviteCode()))
        model.quitCircle(true)
        awaitEvent(model.disbandCircleModel.flow)
        assertEquals(2, ownersMembers().size)

        model.quitCircle(true)
        awaitEvent(model.disbandCircleModel.flow)
        assertEquals(0, ownersMembers().size)
    }
}
