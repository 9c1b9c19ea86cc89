/*
 * Opens the agent certification screen from the home grid before each test, then checks the query.
 * A matching agent number and name fill the certificate fields. A wrong name, or an empty number,
 * is refused with its own message. The text helper reads a TextView from the screen held in cert.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The certification jobs, each from the launcher's MainActivity against the backend stand-in. */
@RunWith(TestBackend.class)
public class CertTest {
    private AgentCertActivity cert;

    @Before
    public void start() {
        // The home grid's 经纪人认证 (its second page), open to anyone.
        tap(fragment(launch(), IndexFragment.class), "经纪人认证");
        // start runs before each test, so every test gets a newly opened certification screen.
        cert = open(AgentCertActivity.class);
    }

    @Test
    public void knownAgentsCertificateIsShown() {
        type(cert, R.id.et_num, "1002");
        type(cert, R.id.et_name, "李经纪");
        click(cert, R.id.tv_query);
        // layout_agent becomes visible once the query result arrives; the field checks follow it.
        await(() -> cert.findViewById(R.id.layout_agent).getVisibility() == View.VISIBLE);

        assertEquals("1002", text(R.id.tv_num));
        assertEquals("李经纪", text(R.id.tv_name));
        assertEquals("在职", text(R.id.tv_work));
        assertEquals("示例地产", text(R.id.tv_company));
    }

    @Test
    public void unknownAgentIsRefusedByTheServerAndAnEmptyNumberByTheScreen() {
        type(cert, R.id.et_num, "1002");
        type(cert, R.id.et_name, "王店长");
        // Number 1002 exists but belongs to another name, so the pair does not match and the
        // certificate area stays hidden.
        submit(cert, R.id.tv_query, "未查询到该经纪人，请核对编号和姓名");
        assertEquals(View.INVISIBLE, cert.findViewById(R.id.layout_agent).getVisibility());

        // An empty number gets a different message from a mismatched pair.
        type(cert, R.id.et_num, "");
        submit(cert, R.id.tv_query, "请输入经纪人编号");
    }

    /**
     * Reads the shown text of a TextView on the certification screen by its id.
     */
    private String text(int id) {
        return ((TextView) cert.findViewById(id)).getText().toString();
    }
}
