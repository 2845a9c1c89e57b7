package com.health.fragment;

/**
 * Concrete fragment; all behaviour comes from FragAddMemberBase.
 */
public class FragAddMember extends FragAddMemberBase {
}
