package com.mirevik;

public final class R
{
	private R()
	{

	}
}
