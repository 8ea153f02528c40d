/*
 * Holds the user id, page number, page size and sort string for a paged to-do list request; each
 * field has a plain getter and setter with no checks.
 */
package com.elrivio.tederen.activity.schedule.params;

/**
 * @description 待办list参数的一个类
 */
public class WaitHandlePageParams {
		private int UserId;
		private int Page;
		private int PerPage;
		private String Sort;


		public int getUserId() {
			return UserId;
		}

		public void setUserId(int userId) {
			UserId = userId;
		}

		public int getPage() {
			return Page;
		}

		public void setPage(int page) {
			Page = page;
		}

		public int getPerPage() {
			return PerPage;
		}

		public void setPerPage(int perPage) {
			PerPage = perPage;
		}

		public String getSort() {
			return Sort;
		}

		public void setSort(String sort) {
			Sort = sort;
		}
}
