/*
 * Groups HTTP result codes (error 0, OK 200, empty 100) with refresh states matching
 * Constants.RefreshState.
 */
package cn.com.dordanor.restaurant.utill;

public class FusionCode {
	public interface HttpResultCode {
		/**
		 * HTTP请求结果 .
		 */
		public final static int HTTP_RESULT_ERROR = 0;
		public final static int HTTP_RESULT_OK = 200;
		public final static int EMPTY_ERROR = 100;

		class RefreshState {
			public static int STATE_REFRESH = 0;
			public static int STATE_LOAD_MORE = 1;
		}
	}

}
