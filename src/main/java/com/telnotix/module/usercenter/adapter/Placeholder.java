/*
 * Empty package-private class with no members and no behavior.
 */
package com.telnotix.module.usercenter.adapter;

class Placeholder {
}
