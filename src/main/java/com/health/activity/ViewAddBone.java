package com.health.activity;

/**
 * Bone Screen.
 */
public class ViewAddBone extends ViewAddBoneBase {
}
