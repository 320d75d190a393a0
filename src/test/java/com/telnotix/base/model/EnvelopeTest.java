package com.telnotix.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

/** How the app reads the server's status and paginated envelope. */
public class EnvelopeTest {

	@Test
	public void statusReadsNumericAndTextCodes() throws Exception {
		JSONObject status = new JSONObject("{\"succeed\":0,\"error_code\":100,\"error_desc\":\"bad\"}");
		ResultStatus numeric = ResultStatus.fromJson(status);
		assertEquals(0, numeric.getSucceed());
		assertEquals(100, numeric.getErrorCode());
		assertEquals("bad", numeric.getErrorDesc());

		ResultStatus text = ResultStatus.fromJsonStringCode(
				new JSONObject("{\"succeed\":0,\"error_code\":\"invalid_session\",\"error_desc\":\"x\"}"));
		assertEquals("invalid_session", text.getErrorCodeText());
		assertEquals(0, text.getErrorCode());
		assertNull(ResultStatus.fromJson(null));
	}

	@Test
	public void paginatedMissingMoreMeansLastPage() throws Exception {
		PageInfo page = PageInfo.fromJson(new JSONObject("{\"total\":25,\"count\":10,\"more\":1}"));
		assertEquals(1, page.getMore());
		assertEquals(10, page.getCount());
		assertEquals(0, PageInfo.fromJson(new JSONObject("{\"total\":3}")).getMore());
	}
}
