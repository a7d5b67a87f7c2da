/*
 * Runs the feedback screens under Robolectric against the per-test backend, reaching the list
 * through the left menu's settings. The first test checks that an empty description is refused,
 * then sends a suggestion with one album image and a category. It confirms the result both in the
 * list and through getMySuggestList. The second test seeds a suggestion and an operator reply over
 * HTTP, reads the reply in the detail screen, opens and closes the image viewer with a tap, and
 * posts a follow-up that lands in the thread's addition array. suggestions reads
 * MyApplication.sessionId and is called only after openList has logged in.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fenrozo.tab.adapter.TypeSuggestAdapter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback jobs: list, new suggestion with an image, thread with the operator's reply, follow-up, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /** Left menu 系统设置 → 意见反馈: the feedback list (SLA 24). */
    private SecondLevelActivity openList(String phone) throws Exception {
        // Each test registers its own phone, so no list starts with suggestions from another test.
        MainActivity main = Session.loggedIn(backend, phone, "secret1");
        main.findViewById(R.id.af_frag_left_set_frame).performClick();
        Activity set = Session.next(main);
        set.findViewById(R.id.tv_suggest).performClick();
        return (SecondLevelActivity) Session.next(set);
    }

    private String suggestions() throws Exception {
        return Session.post(backend, "api/suggest/getMySuggestList", "token", MyApplication.sessionId, "page", "1");
    }

    @Test
    public void sendSuggestionWithImage() throws Exception {
        SecondLevelActivity list = openList("13800000021");
        // The right title button opens the new-suggestion form.
        list.findViewById(R.id.all_title_tabar_title_right_ll).performClick();
        Activity form = Session.next(list);
        GridView images = form.findViewById(R.id.gv_img);
        // Waits for the two categories to load from the backend before validation is tried.
        ServerRule.idleUntil(() -> ((GridView) form.findViewById(R.id.gv_type)).getCount() == 2, 10000);
        form.findViewById(R.id.tv_confirm).performClick();
        // The missing description is reported first, even though no image or category has been
        // chosen yet.
        assertEquals("请输入问题描述！", ShadowToast.getTextOfLatestToast());

        // With no images yet, position 0 is the add cell.
        images.performItemClick(null, 0, 0); // the add cell
        ProfileTest.pickFromAlbum(form);
        ServerRule.idleUntil(() -> images.getCount() == 2, 10000); // thumbnail + add cell
        GridView types = form.findViewById(R.id.gv_type);
        types.performItemClick(null, 1, 1); // the category 问题反馈
        assertEquals(2, images.getCount());
        // Category position 1 carries id "2", the same category_id the second test posts.
        assertEquals("2", ((TypeSuggestAdapter) types.getAdapter()).getSelectedId());
        ((EditText) form.findViewById(R.id.et_suggest)).setText("提现到账太慢");
        form.findViewById(R.id.tv_confirm).performClick();
        ServerRule.idleUntil(form::isFinishing, 10000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        ProfileTest.backTo(list);
        // The list reloads on return, and the new row is marked as not yet answered.
        ServerRule.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("提现到账太慢"), 10000);
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("[未回复]"));
        String saved = suggestions();
        // The image is stored under the server's files/ path, so it was uploaded rather than kept
        // as a local album path.
        assertTrue(saved, saved.contains("\"images\":\"" + backend.server.baseUrl() + "files/"));
    }

    @Test
    public void readReplyViewImageAndFollowUp() throws Exception {
        SecondLevelActivity list = openList("13800000022");
        String image = backend.server.baseUrl() + "files/none.jpg";
        // An empty pid makes this a new question, and its thread id comes back as question_id.
        String id = Session.field(Session.post(backend, "api/suggest/sendSuggest", "token", MyApplication.sessionId,
                "content", "广告打不开", "images", image, "category_id", "2", "pid", ""), "question_id");
        // The operator reply is stored as HTML, and the detail shows only its text, hence the trim
        // at the check below.
        backend.server.replySuggest(id, "<p>已修复，请重试</p>");
        ProfileTest.backTo(list);
        ServerRule.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("[已回复]"), 10000);

        ProfileTest.tapRow(list, R.id.af_advert_list_list, 0);
        Activity detail = Session.next(list);
        ServerRule.idleUntil(() -> ProfileTest.text(detail, R.id.tv_answer).trim().equals("已修复，请重试"), 10000);
        assertEquals("问题：广告打不开", ProfileTest.text(detail, R.id.tv_question));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_reply).getVisibility());

        ((GridView) detail.findViewById(R.id.gv_question)).performItemClick(null, 0, 0);
        Activity viewer = Session.next(detail);
        // One stored image gives the viewer one page.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        View picture = viewer.findViewById(R.id.image);
        // A down and an up event 50 ms apart form a tap; idleFor then moves the paused clock 400
        // ms so any tap handling posted with a delay runs.
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(viewer.isFinishing()); // a tap on the picture closes the viewer

        // btn_reply opens the same form, this time as a follow-up to the open question.
        detail.findViewById(R.id.btn_reply).performClick();
        Activity followUp = Session.next(detail);
        ((EditText) followUp.findViewById(R.id.et_suggest)).setText("还是打不开");
        ServerRule.idleUntil(() -> ((GridView) followUp.findViewById(R.id.gv_type)).getCount() == 2, 10000);
        followUp.findViewById(R.id.tv_confirm).performClick();
        ServerRule.idleUntil(followUp::isFinishing, 10000);
        ProfileTest.backTo(detail);
        // Coming back from the follow-up closes the detail screen too.
        assertTrue(detail.isFinishing());
        String thread = Session.post(backend, "api/suggest/getMySuggest", "token", MyApplication.sessionId, "question_id", id);
        // The follow-up is stored in the original question's addition array rather than as a new
        // question.
        assertTrue(thread, thread.contains("\"addition\":[{") && thread.contains("还是打不开"));
    }
}
